/*
 * Holds typed references to the about-us screen's views, which a subclass fills once from the
 * slots it maps out of the inflated layout and passes to the constructor. All fields are final,
 * and layoutTitle is the binding of an included title layout, not a plain view.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_about_us.xml. */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final TextView layoutPrivacyPolicy;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView layoutUserAgreement;

    @NonNull
    public final TextView tvAppVersion;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
     */
    protected ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView layoutPrivacyPolicy
            , LayoutTitleBinding layoutTitle
            , TextView layoutUserAgreement
            , TextView tvAppVersion) {
        super(bindingComponent, root, localFieldCount);
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutTitle = layoutTitle;
        this.layoutUserAgreement = layoutUserAgreement;
        this.tvAppVersion = tvAppVersion;
    }
}
