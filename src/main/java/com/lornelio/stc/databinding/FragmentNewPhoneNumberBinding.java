/*
 * Abstract binding for fragment_new_phone_number that gives typed access to its four views: two
 * EditText inputs, phoneNumber and verificationCode, and two TextViews, bind and
 * requestVerificationCode. Nothing is computed here. The constructor stores the views it is given
 * and forwards the root and the local field count to ViewDataBinding.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_new_phone_number.xml. */
public abstract class FragmentNewPhoneNumberBinding extends ViewDataBinding {

    @NonNull
    public final TextView bind;

    @NonNull
    public final EditText phoneNumber;

    @NonNull
    public final TextView requestVerificationCode;

    @NonNull
    public final EditText verificationCode;

    protected FragmentNewPhoneNumberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView bind
            , EditText phoneNumber
            , TextView requestVerificationCode
            , EditText verificationCode) {
        super(bindingComponent, root, localFieldCount);
        this.bind = bind;
        this.phoneNumber = phoneNumber;
        this.requestVerificationCode = requestVerificationCode;
        this.verificationCode = verificationCode;
    }
}
