/*
 * Shows the result of real-name verification, chosen by the KEY_SUCCESS extra. On success it shows
 * the certified name and number from App's user; on failure it shows the reason from KEY_REASON
 * and offers retry or decline buttons. Every exit path (title back, hardware back and both
 * buttons) finishes with RESULT_OK and a KEY_AUTHENTICATION_AGAIN boolean. That boolean is true
 * only for the retry button, so the calling screen decides from it whether to start verification
 * again.
 */
package com.lornelio.stc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityAuthenticationResultBinding;
import com.lornelio.stc.utils.CommUtils;

public class AuthenticationResultActivity extends BaseActivity<ActivityAuthenticationResultBinding> {
    /**
     * Extra keys shared with the caller: the first two are read from the launch intent, the last
     * is written into the result.
     */
    public final static String KEY_SUCCESS = "authentication_success";
    public final static String KEY_REASON = "authentication_reason";
    public final static String KEY_AUTHENTICATION_AGAIN = "authentication_again";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_result;
    }

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra(KEY_AUTHENTICATION_AGAIN, false);
            setResult(RESULT_OK, intent);
            finish();
        });
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_real_name_authentication));
        // A missing extra defaults to false, so a launch without it shows the failure layout.
        boolean success = getIntent().getBooleanExtra(KEY_SUCCESS, false);
        if (success) {
            dataBinding.layoutAuthenticationSuccess.setVisibility(View.VISIBLE);
            dataBinding.layoutAuthenticationFail.setVisibility(View.GONE);
            // Reads App's user directly, so a logged-in user must be present when the success case
            // is shown.
            dataBinding.realName.setText(App.getInstance().user.certName);
            dataBinding.idNumber.setText(App.getInstance().user.certNo);
        } else {
            dataBinding.layoutAuthenticationSuccess.setVisibility(View.GONE);
            dataBinding.layoutAuthenticationFail.setVisibility(View.VISIBLE);
            dataBinding.authenticationAgain.setBackground(CommUtils.getRoundBg(ContextCompat.getColor(this,
                    R.color.main_color), Color.TRANSPARENT, 0f, 24));
            dataBinding.authenticationNo.setBackground(CommUtils.getRoundBg(Color.WHITE, ContextCompat.getColor(this,
                    R.color.main_color), 0.5f, 24));
            // The reason comes straight from the launch intent; the view is left blank if the
            // caller sent none.
            dataBinding.authenticationFailReason.setText(getIntent().getStringExtra(KEY_REASON));
            dataBinding.authenticationAgain.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra(KEY_AUTHENTICATION_AGAIN, true);
                setResult(RESULT_OK, intent);
                finish();
            });
            dataBinding.authenticationNo.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra(KEY_AUTHENTICATION_AGAIN, false);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    /**
     * The back key is handled here so the result carries KEY_AUTHENTICATION_AGAIN=false; the
     * default back action would finish with RESULT_CANCELED and no extra.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra(KEY_AUTHENTICATION_AGAIN, false);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
