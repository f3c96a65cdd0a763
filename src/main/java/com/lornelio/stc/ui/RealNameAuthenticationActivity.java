/*
 * Collects a name and an ID number, then runs a real-name identity check in three steps. A server
 * request returns a token and a bizId, the RPVerify SDK runs the verification with the token, and
 * when it finishes the server is asked for the result by bizId. Text watchers on both fields keep
 * hasUserName and hasID current and recolor the submit button, and the ID field is filtered as the
 * user types. A passed check replaces the global user, opens the result screen and closes this
 * one; a failed check opens the result screen for a result that decides whether this screen stays
 * open.
 */
package com.lornelio.stc.ui;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.lornelio.stc.R;
import com.lornelio.stc.bean.AuthenticationBean;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.databinding.ActivityRealNameAuthenticationBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;
import com.lornelio.stc.utils.TextWatcherAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RealNameAuthenticationActivity extends BaseActivity<ActivityRealNameAuthenticationBinding> {
    /**
     * Set by the text watchers; the submit button sends a request only when both are true.
     */
    private boolean hasUserName = false;
    private boolean hasID = false;

    /**
     * Kept in a field so the SDK's onFinish callback can read bizId after the first request
     * returns.
     */
    private AuthenticationBean authenticationBean;

    /**
     * Matched in onActivityResult against the failure launch of AuthenticationResultActivity.
     */
    private final int REQUEST_CODE_OPERATION = 8789;
    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_real_name_authentication));

        // Starts with the light color because both fields are empty; buttonOperation switches to
        // the dark color once both have text.
        int bgColor = ContextCompat.getColor(this, R.color.main_half_color);
        dataBinding.commitAuthentication.setBackground(CommUtils.getRoundRectBg(bgColor, bgColor, 0f, 4f));
        dataBinding.commitAuthentication.setText(getString(R.string.str_commit_authentication));

        authenticationLogic();

        dataBinding.commitAuthentication.setOnClickListener(v -> {
            if (hasUserName && hasID) {
                // Sends the trimmed field values.
                requestAuthenticationInfo(dataBinding.name.getText().toString().trim(), dataBinding.editId.getText().toString().trim());
            } else {
                CommUtils.toast("请输入用户名和身份证号进行认证");
            }
        });
    }

    private void requestAuthenticationInfo(String userName, String idCode) {
        NetService.getInstance().getService().requestAuthenticationInfo(userName, idCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<AuthenticationBean>>(this) {
                               @Override
                               public void onResult(Response<AuthenticationBean> result) {
                                   authenticationBean = result.data;
                                   // The SDK's rpResult and code are not examined; the server's
                                   // answer for bizId alone decides whether the check passed.
                                   RPVerify.startByNative(RealNameAuthenticationActivity.this, authenticationBean.token, new RPEventListener() {
                                       @Override
                                       public void onFinish(RPResult rpResult, String code, String s1) {
                                           NetService.getInstance().getService().requestAuthenticationResult(authenticationBean.bizId)
                                                   .subscribeOn(Schedulers.io())
                                                   .unsubscribeOn(Schedulers.io())
                                                   .observeOn(AndroidSchedulers.mainThread())
                                                   .subscribe(new SuccessConsumer<Response<User>>(RealNameAuthenticationActivity.this) {
                                                       @Override
                                                       public void onResult(Response<User> result) {
                                                           App.getInstance().user=result.data;
                                                           Intent intent = new Intent(RealNameAuthenticationActivity.this, AuthenticationResultActivity.class);
                                                           intent.putExtra(AuthenticationResultActivity.KEY_SUCCESS, true);
                                                           startActivity(intent);
                                                           finish();
                                                       }

                                                       @Override
                                                       protected void fail(Response<User> result) {
                                                           super.fail(result);

                                                           Intent intent = new Intent(RealNameAuthenticationActivity.this, AuthenticationResultActivity.class);
                                                           intent.putExtra(AuthenticationResultActivity.KEY_SUCCESS, false);
                                                           intent.putExtra(AuthenticationResultActivity.KEY_REASON, "认证失败，请重新认证");
                                                           startActivityForResult(intent, REQUEST_CODE_OPERATION);
                                                       }
                                                   }, new ErrorConsumer(RealNameAuthenticationActivity.this));
                                       }
                                   });
                               }
                           }
                        , new ErrorConsumer(this));
    }

    private void authenticationLogic() {
        dataBinding.name.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text clears the flag, which dims the button.
                hasUserName = s != null && s.length() > 0;
                buttonOperation();
            }
        });

        dataBinding.editId.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s, filters it, and writes it back only when
                // the filter removed something.
                String str = dataBinding.editId.getText().toString();
                String newStr = stringFilter(str);

                if (!str.equals(newStr)) {
                    // setText fires this watcher again with the filtered text, which then passes
                    // the equality check and updates hasID; for example, typing ab-1 becomes ab1,
                    // and the second call sets hasID to true.
                    dataBinding.editId.setText(newStr);
                    dataBinding.editId.setSelection(newStr.length());
                    return;
                }

                hasID = newStr != null && newStr.length() > 0;
                buttonOperation();
            }
        });
    }

    /**
     * Dark background when both fields have text, light background otherwise.
     */
    private void buttonOperation() {
        int bgColorDark = ContextCompat.getColor(this, R.color.main_color);
        int bgColorLight = ContextCompat.getColor(this, R.color.main_half_color);
        if (hasID && hasUserName) {
            dataBinding.commitAuthentication.setBackground(CommUtils.getRoundRectBg(bgColorDark, bgColorDark, 0f, 4f));
        } else {
            dataBinding.commitAuthentication.setBackground(CommUtils.getRoundRectBg(bgColorLight, bgColorLight, 0f, 4f));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_OPERATION) {
            if (resultCode == RESULT_OK && data != null) {
                // This screen closes unless the result screen returns KEY_AUTHENTICATION_AGAIN as
                // true. A cancel or a missing intent leaves it open.
                if (!data.getBooleanExtra(AuthenticationResultActivity.KEY_AUTHENTICATION_AGAIN, false)) {
                    finish();
                }
            }
        }
    }

    // Keeps only letters, digits and CJK characters
    private String stringFilter(String str) throws PatternSyntaxException {
        // Removes every character outside a-z, A-Z, 0-9 and U+4E00 to U+9FA5, then trims; for
        // example, "12 34x" becomes "1234x".
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("")
                .trim();
    }
}
