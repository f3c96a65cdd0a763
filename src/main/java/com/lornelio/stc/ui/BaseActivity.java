/*
 * Base for data-bound screens. onCreate removes the title bar, applies a white window and light
 * status bar, and inflates getLayoutId() into dataBinding. It then calls initView and initData in
 * that order; the default initData runs the empty retryRequest hook, so subclasses may override
 * either hook. dataBinding is only set once onCreate reaches the inflation step.
 */
package com.lornelio.stc.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.lornelio.stc.listener.OnCloseResourceListener;

public abstract class BaseActivity<T extends ViewDataBinding> extends FragmentActivity implements OnCloseResourceListener {

    protected T dataBinding;

    private Dialog mLoadingDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, which is why it comes before
        // super.onCreate and the inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setStatusBase();
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        initData();
    }

    protected void initData() {
        retryRequest();
    }

    protected void initView() {
    }

    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    protected void setStatusBase() {
        getWindow().setBackgroundDrawableResource(android.R.color.white);
        // The light status bar flag draws dark icons, matching the white colour that
        // getStatusBarColor returns by default; subclasses changing the colour keep the dark
        // icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getStatusBarColor());
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void closeResource() {

    }

    protected void retryRequest() {

    }
}
