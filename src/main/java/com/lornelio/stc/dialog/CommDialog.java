/*
 * One-button message dialog built fluently. newInstance ties it to App's current activity, and the
 * with* setters store the title, content, button text and listener. initView then copies these
 * values into the bound views when the dialog is first created.
 */
package com.lornelio.stc.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.DialogCommonBinding;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.utils.CommUtils;

public class CommDialog extends BaseDialog<DialogCommonBinding> {

    private String mTitle;

    private String mContent;

    private String mConfirmText;

    private View.OnClickListener mConfirmListener;

    private CommDialog(@NonNull Context context) {
        super(context);
    }

    public static CommDialog newInstance(){
        return new CommDialog(App.getInstance().currentActivity);
    }

    public CommDialog withTitle(String title) {
        mTitle = title;
        return this;
    }

    public CommDialog withContent(String content) {
        mContent = content;
        return this;
    }

    public CommDialog withConfirmText(String content) {
        mConfirmText = content;
        return this;
    }

    public CommDialog withListener(View.OnClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    /**
     * This runs once, from onCreate on first show, so with* calls made after show never reach the
     * views.
     */
    @Override
    protected void initView() {
        super.initView();
        dataBinding.title.setText(mTitle);
        dataBinding.content.setText(mContent);
        dataBinding.confirm.setText(mConfirmText);
        dataBinding.confirm.setOnClickListener(v -> {
            // The dialog closes before the listener runs, and the listener receives a null View,
            // so it must not rely on its argument.
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onClick(null);
            }
        });
        dataBinding.getRoot().setBackground(CommUtils.getRoundBg(-1, -1, 5));
        resetDialogWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }
}
