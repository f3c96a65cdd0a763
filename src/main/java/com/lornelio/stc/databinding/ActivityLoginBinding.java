/*
 * Declares the login screen binding's public view handles: two text inputs (code, phone) and three
 * text views (login, obtain, protocol). Each is set once from the constructor and is final
 * afterwards.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_login.xml. */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText code;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView obtain;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView protocol;

    /**
     * localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0 because it
     * observes nothing.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText code
            , TextView login
            , TextView obtain
            , EditText phone
            , TextView protocol) {
        super(bindingComponent, root, localFieldCount);
        this.code = code;
        this.login = login;
        this.obtain = obtain;
        this.phone = phone;
        this.protocol = protocol;
    }
}
