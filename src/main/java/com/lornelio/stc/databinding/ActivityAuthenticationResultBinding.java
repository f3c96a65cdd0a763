/*
 * Gives the authentication-result screen typed access to its views: the success and failure
 * containers, the realName and idNumber texts, the failure reason, the authenticationAgain and
 * authenticationNo texts, and the included title binding. A subclass maps the inflated layout into
 * slots and passes each one to the constructor, which assigns it once to a final field.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_authentication_result.xml. */
public abstract class ActivityAuthenticationResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView authenticationAgain;

    @NonNull
    public final TextView authenticationFailReason;

    @NonNull
    public final TextView authenticationNo;

    @NonNull
    public final TextView idNumber;

    @NonNull
    public final LinearLayout layoutAuthenticationFail;

    @NonNull
    public final LinearLayout layoutAuthenticationSuccess;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView realName;

    /**
     * Parameters run in field-name order. localFieldCount is handed to ViewDataBinding unchanged,
     * and the subclass passes 0 because it observes no fields.
     */
    protected ActivityAuthenticationResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView authenticationAgain
            , TextView authenticationFailReason
            , TextView authenticationNo
            , TextView idNumber
            , LinearLayout layoutAuthenticationFail
            , LinearLayout layoutAuthenticationSuccess
            , LayoutTitleBinding layoutTitle
            , TextView realName) {
        super(bindingComponent, root, localFieldCount);
        this.authenticationAgain = authenticationAgain;
        this.authenticationFailReason = authenticationFailReason;
        this.authenticationNo = authenticationNo;
        this.idNumber = idNumber;
        this.layoutAuthenticationFail = layoutAuthenticationFail;
        this.layoutAuthenticationSuccess = layoutAuthenticationSuccess;
        this.layoutTitle = layoutTitle;
        this.realName = realName;
    }
}
