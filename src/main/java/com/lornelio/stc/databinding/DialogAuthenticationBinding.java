/*
 * Declares the three TextViews of dialog_authentication: a description, a close control and a
 * go-to-authentication control. All three are final fields set once by the protected constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_authentication.xml. */
public abstract class DialogAuthenticationBinding extends ViewDataBinding {

    @NonNull
    public final TextView authenticationDesc;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView gotoAuthentication;

    /**
     * The three views are stored exactly as passed, and localFieldCount is forwarded to
     * ViewDataBinding.
     */
    protected DialogAuthenticationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView authenticationDesc
            , TextView close
            , TextView gotoAuthentication) {
        super(bindingComponent, root, localFieldCount);
        this.authenticationDesc = authenticationDesc;
        this.close = close;
        this.gotoAuthentication = gotoAuthentication;
    }
}
