/*
 * A rounded confirmation dialog whose button runs an optional listener and then dismisses. It is
 * created on the App's current activity, and its content and listener are set through chained
 * calls before initView reads them. The close button only dismisses the dialog.
 */
package com.lornelio.stc.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.DialogAuthenticationBinding;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.utils.CommUtils;

public class AuthenticationDialog extends BaseDialog<DialogAuthenticationBinding> {
    private String content;
    private ClickListener listener;

    public static AuthenticationDialog newInstance() {
        // Uses App.getInstance().currentActivity as the context, so that field must hold a live
        // activity when this is called.
        return new AuthenticationDialog(App.getInstance().currentActivity);
    }

    private AuthenticationDialog(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. The text is applied in initView only when it is non-null, so
     * otherwise the layout's own description stays.
     */
    public AuthenticationDialog withContent(String content) {
        this.content = content;
        return this;
    }

    public AuthenticationDialog withListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initView() {
        dataBinding.gotoAuthentication.setBackground(CommUtils.getRoundRectBg(ContextCompat.getColor(context, R.color.main_color), 0, 0, 5));
        dataBinding.gotoAuthentication.setOnClickListener(v -> {
            // The listener runs before dismiss. Without a listener the button just closes the
            // dialog.
            if (listener != null)
                listener.gotoAuthentication();
            dismiss();
        });
        if (content != null)
            dataBinding.authenticationDesc.setText(content);
        dataBinding.close.setOnClickListener(v -> {
            dismiss();
        });
        dataBinding.getRoot().setBackground(CommUtils.getRoundBg(Color.WHITE, -1, 5));

        resetDialogWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_authentication;
    }

    public interface ClickListener {
        void gotoAuthentication();
    }
}
