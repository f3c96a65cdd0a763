/*
 * Holds the views of a personal page: a head area with an image, nick name and account number; an
 * assets area with a balance and a more control; and a list of entry rows for exchange records,
 * real-name authentication, personal settings, feedback and about. The subclass passes all twelve
 * views once, and the fields cannot be reassigned afterwards.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_me.xml. */
public abstract class FragmentMeBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountBalance;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final TextView assetsMore;

    /**
     * The only ImageView; viewAssets and viewHead are LinearLayout containers, and the rest are
     * TextViews.
     */
    @NonNull
    public final ImageView headImage;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView viewAboutUs;

    @NonNull
    public final LinearLayout viewAssets;

    @NonNull
    public final TextView viewExchangeRecord;

    @NonNull
    public final TextView viewFeedback;

    /**
     * A container grouping the head views rather than a single text.
     */
    @NonNull
    public final LinearLayout viewHead;

    @NonNull
    public final TextView viewPersonalSettings;

    @NonNull
    public final TextView viewRealNameAuthentication;

    /**
     * Parameters follow alphabetical field order; matching each to its layout slot happens in the
     * subclass.
     */
    protected FragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView accountBalance
            , TextView accountNumber
            , TextView assetsMore
            , ImageView headImage
            , TextView nickName
            , TextView viewAboutUs
            , LinearLayout viewAssets
            , TextView viewExchangeRecord
            , TextView viewFeedback
            , LinearLayout viewHead
            , TextView viewPersonalSettings
            , TextView viewRealNameAuthentication) {
        super(bindingComponent, root, localFieldCount);
        this.accountBalance = accountBalance;
        this.accountNumber = accountNumber;
        this.assetsMore = assetsMore;
        this.headImage = headImage;
        this.nickName = nickName;
        this.viewAboutUs = viewAboutUs;
        this.viewAssets = viewAssets;
        this.viewExchangeRecord = viewExchangeRecord;
        this.viewFeedback = viewFeedback;
        this.viewHead = viewHead;
        this.viewPersonalSettings = viewPersonalSettings;
        this.viewRealNameAuthentication = viewRealNameAuthentication;
    }
}
