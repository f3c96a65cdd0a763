/*
 * Confirms a finished exchange and returns RESULT_OK to the caller from every exit: the title back
 * button, the system back key, "exchange again", and "exchange record". The last of these also
 * opens the record list first.
 */
package com.lornelio.stc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityExchangeSuccessBinding;
import com.lornelio.stc.utils.CommUtils;

public class ExchangeSuccessActivity extends BaseActivity<ActivityExchangeSuccessBinding> {

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_exchange_success));

        int color = ContextCompat.getColor(this, R.color.main_color);
        // Passes the same color twice with 0 as the third argument, while the record button below
        // passes white, the main color and 0.5, so the two buttons get different backgrounds.
        dataBinding.exchangeAgain.setBackground(CommUtils.getRoundRectBg(color, color, 0, 5));
        dataBinding.exchangeAgain.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        dataBinding.exchangeRecord.setBackground(CommUtils.getRoundRectBg(Color.WHITE, color, 0.5f, 5));
        dataBinding.exchangeRecord.setOnClickListener(v -> {
            // The record list is started before this screen finishes, so it is what remains after
            // the close.
            startActivity(new Intent(ExchangeSuccessActivity.this, ExchangeRecordActivity.class));
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepting the back key keeps RESULT_OK set for the caller; any other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_success;
    }
}
