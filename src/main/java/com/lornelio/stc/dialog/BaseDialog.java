/*
 * Base for the app's data-bound dialogs. On first creation it removes the title, makes the window
 * background transparent and turns off cancel on outside touch. It then inflates the subclass
 * layout from getLayoutId, binds it into dataBinding and sets it as content before calling the
 * initView hook. Subclasses fill their views in initView and may call resetDialogWidth to size the
 * window.
 */
package com.lornelio.stc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornelio.stc.R;
import com.lornelio.stc.ui.BaseActivity;
import com.lornelio.stc.utils.CommUtils;

public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog {
    protected T dataBinding;
    protected Context context;
    protected BaseActivity mActivity;

    /**
     * The context must be a BaseActivity, because the cast throws ClassCastException otherwise;
     * this constructor applies the tradeDialog theme.
     */
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.tradeDialog);
        this.context = context;
        mActivity = ((BaseActivity) context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        mActivity = ((BaseActivity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature has to run before setContentView, or Android throws at runtime.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //点击区域外不可以取消
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int layoutId = getLayoutId();
        View contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        // dataBinding is assigned before initView runs, so subclasses can read their views there.
        dataBinding = DataBindingUtil.bind(contentView);
        setContentView(contentView);
        initView();
    }
    /**
     * 子类需要初始化数据的时候，重写此方法
     */
    protected void initView() {
    }
    public abstract int getLayoutId();

    protected void resetDialogWidth() {
        //对话框宽度为屏幕宽度减去72dp
        int windowWidth = CommUtils.getScreen().x - CommUtils.dp2px(72);
        // 获取对话框当前的参数值
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = windowWidth;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
