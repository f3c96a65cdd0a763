/*
 * Shows the launch screen for 3000 ms, then opens LoginActivity when App has no token or no user,
 * otherwise GestureActivity.
 */
package com.lornelio.stc.ui;

import android.content.Intent;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityLauncherBinding;
import com.lornelio.stc.utils.CommUtils;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding> {

    @Override
    protected void initView() {
        // token为空或没有用户信息时跳转到登录，否则跳转到gesture页面
        if (CommUtils.isEmpty(App.getInstance().token) || App.getInstance().user == null) {
            // 3s后跳转到相应的页面
            App.getInstance().handler.postDelayed(() -> {
                startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
                finish();
            }, 3000);
        } else {
            // 3s后跳转到相应的页面
            App.getInstance().handler.postDelayed(() -> {
                // No "type" extra is added, so GestureActivity runs in mode 0 and fetches the user
                // before unlocking.
                startActivity(new Intent(LauncherActivity.this, GestureActivity.class));
                finish();
            }, 3000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }
}
