/*
 * Holds the views of a phone-number change form: a text view showing the current number, an edit
 * field for a verification code, a control that requests a code, and a next control. The fields
 * are assigned once from constructor arguments and cannot be reassigned.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_change_mobile.xml. */
public abstract class FragmentChangeMobileBinding extends ViewDataBinding {

    @NonNull
    public final TextView currentPhoneNumber;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView requestVerificationCode;

    /**
     * The only EditText of the four; the others are plain TextViews.
     */
    @NonNull
    public final EditText verificationCode;

    /**
     * Parameters are stored in the same order as the fields, whatever slot each view came from.
     */
    protected FragmentChangeMobileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView currentPhoneNumber
            , TextView next
            , TextView requestVerificationCode
            , EditText verificationCode) {
        super(bindingComponent, root, localFieldCount);
        this.currentPhoneNumber = currentPhoneNumber;
        this.next = next;
        this.requestVerificationCode = requestVerificationCode;
        this.verificationCode = verificationCode;
    }
}
