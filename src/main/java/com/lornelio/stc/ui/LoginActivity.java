/*
 * Signs a user in by phone number and verification code. requestCode asks the server for a code
 * and starts a 60-second countdown on the obtain button through mHandler. login sends phone and
 * code, saves the returned token in App and the cache, and then requestUserInfo picks the next
 * screen: GestureActivity in mode 1 to set a pattern, or the dictionary load followed by
 * MainActivity. The agreement line carries two clickable spans that open WebActivity, and storage
 * and internet permissions are checked when the screen is set up.
 */
package com.lornelio.stc.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.databinding.ActivityLoginBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Counts down by posting messages to itself, with arg1 holding the seconds left. At 60 the
     * button becomes unclickable. Each message shows the remaining seconds and posts time - 1 one
     * second later. At 0 the button is re-enabled and its label restored without posting again, so
     * a run from 60 ends after about 60 seconds.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            int time = message.arg1;
            if (time == 60) {
                dataBinding.obtain.setClickable(false);
            } else if (time == 0) {
                dataBinding.obtain.setClickable(true);
                dataBinding.obtain.setText("获取验证码");
                return;
            }
            dataBinding.obtain.setText(time + "s后重新获取");
            // handleMessage reads only arg1, so the what value of 0 carries nothing.
            Message msg = Message.obtain(this, 0, time - 1, 0);
            mHandler.sendMessageDelayed(msg, 1000);
        }
    };

    // 1: 需要设置手势密码
    private int mType;

    @Override
    protected void initView() {
        // A type of 1 sends the user to gesture setup after login even when a pattern is already
        // stored.
        mType = getIntent().getIntExtra("type", 0);
        String src = "注册或登录代表您已阅读并同意《隐私协议》《用户协议》";
        SpannableString spannableString = new SpannableString(src);
        int color = Color.parseColor("#0091FF");
        // Offsets 14 to 20 cover the first bracketed title, brackets included. Offsets 20 to 26
        // cover the second, ending at the text's length of 26. Changing src means recounting both
        // ranges.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                gotoWebViewPage("隐私协议","http://portal.example/#/privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link text without the default underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        },14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                gotoWebViewPage("用户协议","http://portal.example/#/agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        },20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.protocol.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        dataBinding.protocol.setMovementMethod(LinkMovementMethod.getInstance());

        dataBinding.obtain.setOnClickListener(view -> requestCode());
        dataBinding.login.setOnClickListener(view -> login());

        dataBinding.login.setBackground(CommUtils.getLeftRightRoundBg(Color.parseColor("#0078FF"), Color.parseColor("#3E92FE"), 5));

        checkPermission();
    }

    /**
     * The phone is checked only for being non-empty and exactly 11 characters long; its digits are
     * not validated. On success the server's message is toasted and the countdown starts at 60.
     */
    private void requestCode() {
        String phone = dataBinding.phone.getText().toString();
        if (CommUtils.isEmpty(phone)) {
            CommUtils.toast("请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            CommUtils.toast("手机号输入错误");
            return;
        }

        NetService.getInstance().getService()
            .requestObtainCode(phone, "0")
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> response) {
                        CommUtils.toast(response.msg);
                        Message msg = Message.obtain(mHandler, 0, 60, 0);
                        mHandler.sendMessage(msg);
                    }
                },
                new ErrorConsumer(this));
    }

    /**
     * Uses the same phone checks as requestCode plus a non-empty code. The "logging in" toast is
     * shown before the request is sent.
     */
    private void login() {
        String phone = dataBinding.phone.getText().toString();
        if (CommUtils.isEmpty(phone)) {
            CommUtils.toast("请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            CommUtils.toast("手机号输入错误");
            return;
        }

        String code = dataBinding.code.getText().toString();
        if (CommUtils.isEmpty(code)) {
            CommUtils.toast("请输入验证码");
            return;
        }

        CommUtils.toast("登录中...");

        NetService.getInstance().getService()
            .login(phone, code)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SuccessConsumer<Response<User>>(this) {
                    @Override
                    public void onResult(Response<User> response) {
                        // Saved in App and under the "token" cache key, which LauncherActivity and
                        // GestureActivity test before offering the gesture screen.
                        App.getInstance().token = response.data.token;
                        // 缓存token
                        CommUtils.cache("token", App.getInstance().token);
                        // 获取用户信息
                        requestUserInfo();
                    }

                    @Override
                    protected void fail(Response<User> response) {
                        super.fail(response);
                    }
                },
                new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                        // Only network and parse errors get the extra toast; everything else is
                        // left to ErrorConsumer.
                        if (e instanceof SocketTimeoutException || e instanceof SocketException
                                || e instanceof JsonSyntaxException || e instanceof UnknownHostException
                                || e instanceof UnknownServiceException) {
                            CommUtils.toast("网络不太顺畅哦");
                        }
                    }
                });
    }

    /**
     * Stores the user in App and in the "user" cache. An empty gesturePwd forces mType to 1. Mode
     * 1 opens GestureActivity with type 1 so a pattern gets set; otherwise the dictionary is
     * loaded and the main page opened.
     */
    private void requestUserInfo() {
        NetService.getInstance().getService()
                .requestUserInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<User>>(this) {
                               @Override
                               public void onResult(Response<User> response) {
                                   App.getInstance().user = response.data;
                                   CommUtils.cache("user", response.data);
                                   // 没有手势解锁密码
                                   if (CommUtils.isEmpty(response.data.gesturePwd)) {
                                       mType = 1;
                                   }
                                   if (mType == 1) { // 设置手势密码
                                       Intent intent = new Intent(LoginActivity.this, GestureActivity.class);
                                       intent.putExtra("type", mType);
                                       startActivity(intent);
                                       finish();
                                   } else { // 已设置手势密码
                                       gotoMainPage();
                                   }
                               }
                           },
                        new ErrorConsumer(this));
    }

    /**
     * App.dict is filled before MainActivity starts; if the request fails, the login screen stays
     * open.
     */
    private void gotoMainPage() {
        // 获取字典
        NetService.getInstance().getService()
                .requestDict()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<HashMap<String, String>>>(LoginActivity.this) {
                    @Override
                    public void onResult(Response<HashMap<String, String>> response) {
                        App.getInstance().dict = response.data;
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, new ErrorConsumer(LoginActivity.this));
    }

    /**
     * The page is opened without finishing this activity, so back returns to the login form.
     */
    private void gotoWebViewPage(String title, String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Runtime permissions are requested only when both the device API level and the app's target
     * are at least M. If the package lookup fails, targetSdkVersion stays 0 and no request is
     * made.
     */
    private void checkPermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET
        };
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M) {
            if (checkPermissionAllGranted(permissions)) {
                CommUtils.log("所有权限已经授权！");
            } else {
                // 如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }

    /**
     * Returns false at the first permission not granted, logging which one. An empty array returns
     * true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                //只要有一个权限没有被授予, 则直接返回 false
                CommUtils.log("权限:" + permission + " 没有授权");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one passed to requestPermissions in checkPermission.
        if (requestCode == 1) {

            boolean hasAllGranted = true;

            // An empty grantResults array, as for an interrupted request, leaves hasAllGranted
            // true and logs success.
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false;
                    break;
                }
            }

            if (hasAllGranted) {

                CommUtils.log("权限都授权了");
            } else {
                //至少一个未授权 提示用户
                CommUtils.toast("您拒绝了部分权限，可能使得应用部分功能不能正常使用");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the code countdown, which would otherwise keep running for the finished screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

}
