/*
 * Handles a server Response arriving on an RxJava stream. It first asks the owning fragment or
 * activity to close its resources, then routes by code. 200 goes to the onResult hook, and 600
 * shows a one-button notice whose confirm logs the user out. Any other code goes to fail, which
 * toasts the message unless a subclass overrides it.
 */
package com.lornelio.stc.net;

import com.lornelio.stc.dialog.CommDialog;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.ui.BaseActivity;
import com.lornelio.stc.ui.fragment.BaseFragment;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class SuccessConsumer<T extends Response> implements Consumer<T> {


    private BaseActivity mActivity;
    private BaseFragment mFragment;

    public SuccessConsumer(BaseActivity activity) {
        mActivity = activity;
    }

    public SuccessConsumer(BaseFragment fragment) {
        mFragment = fragment;
    }


    @Override
    public void accept(T t) {
        closeResource();
        if (!t.success()) {
            CommUtils.log(t.msg);
            //账号在其他设备登录
            if (t.code == 600) {
                showLogoutDialog();
                // Returning here skips fail, so no toast appears over the dialog.
                return;
            }
            fail(t);
        } else {
            onResult(t);
        }
    }

    protected void fail(T t) {
        CommUtils.toast(t.msg);
    }

    public void closeResource() {
        if (null != mFragment) {
            mFragment.closeResource();
        }
        if (null != mActivity) {
            mActivity.closeResource();
        }
    }

    public void onResult(T t) {

    }

    public void onError(T t) {

    }

    /**
     * The dialog comes from CommDialog.newInstance, so it attaches to App's current activity.
     * Confirming dismisses it and then calls logout(0).
     */
    private void showLogoutDialog() {
        CommDialog.newInstance()
                .withTitle("温馨提示")
                .withContent("您的账号在其他设备登录，该设备将自动退出")
                .withConfirmText("我知道了")
                .withListener(v -> App.getInstance().logout(0))
                .show();
    }
}
