/*
 * Two-button confirm dialog, built the same fluent way as CommDialog. newInstance targets App's
 * current activity, the with* setters store the texts and one listener, and initView binds them on
 * first creation. Cancel only dismisses; confirm dismisses and then calls the listener.
 */
package com.lornelio.stc.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.DialogTowButtonCommonBinding;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.utils.CommUtils;

public class CommTowButtonDialog extends BaseDialog<DialogTowButtonCommonBinding> {

    private String mTitle;

    private String mContent;

    private String mConfirmText;

    private String mCancelText;

    private View.OnClickListener mConfirmListener;

    private CommTowButtonDialog(@NonNull Context context) {
        super(context);
    }

    public static CommTowButtonDialog newInstance(){
        return new CommTowButtonDialog(App.getInstance().currentActivity);
    }

    public CommTowButtonDialog withTitle(String title) {
        mTitle = title;
        return this;
    }

    public CommTowButtonDialog withContent(String content) {
        mContent = content;
        return this;
    }

    public CommTowButtonDialog withConfirmText(String content) {
        mConfirmText = content;
        return this;
    }

    public CommTowButtonDialog withCancelText(String content) {
        mCancelText = content;
        return this;
    }

    public CommTowButtonDialog withListener(View.OnClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    /**
     * The fields are read only here, during onCreate on first show, so every with* call has to
     * come before show.
     */
    @Override
    protected void initView() {
        super.initView();
        dataBinding.title.setText(mTitle);
        dataBinding.content.setText(mContent);
        dataBinding.cancel.setText(mCancelText);
        dataBinding.confirm.setText(mConfirmText);
        dataBinding.cancel.setOnClickListener(v -> dismiss());
        dataBinding.confirm.setOnClickListener(v -> {
            dismiss();
            // The listener is handed a null View rather than the clicked button.
            mConfirmListener.onClick(null);
        });
        // The rounded background on the root is what shows, because BaseDialog made the window
        // background transparent.
        dataBinding.getRoot().setBackground(CommUtils.getRoundBg(-1, -1, 5));
        resetDialogWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tow_button_common;
    }
}
