/*
 * Declares the typed handles for the exchange record details screen: an image, many text views for
 * goods, receiver and logistics fields, a receiver container, a plain View and an included title
 * binding. The subclass maps the layout and passes each one in; the fields are final and set only
 * there.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_exchange_record_details.xml. */
public abstract class ActivityExchangeRecordDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView copyLogisticsNumber;

    @NonNull
    public final TextView goodsDeliveryMode;

    @NonNull
    public final TextView goodsEnsure;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final TextView goodsLogisticsInfo;

    @NonNull
    public final TextView goodsLogisticsInfoTitle;

    @NonNull
    public final TextView goodsNumber;

    @NonNull
    public final TextView goodsState;

    @NonNull
    public final TextView goodsTime;

    @NonNull
    public final TextView goodsValue;

    /**
     * Typed as LinearLayout rather than TextView, so it is a container, not a text field.
     */
    @NonNull
    public final LinearLayout layoutReceiverInfo;

    /**
     * A nested binding for the included title layout, not a view; its views are reached through
     * its own fields.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView logisticsNumber;

    @NonNull
    public final TextView receiverAddress;

    @NonNull
    public final TextView receiverMobile;

    @NonNull
    public final TextView receiverName;

    /**
     * Typed only as View, so without a cast only generic View methods, such as visibility, apply.
     */
    @NonNull
    public final View viewLine4;

    /**
     * Assigns all seventeen handles in parameter order, which is alphabetical by field name. The
     * subclass must pass them in exactly this order: many are TextViews, so a swap would still
     * compile.
     */
    protected ActivityExchangeRecordDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView copyLogisticsNumber
            , TextView goodsDeliveryMode
            , TextView goodsEnsure
            , ImageView goodsImage
            , TextView goodsLogisticsInfo
            , TextView goodsLogisticsInfoTitle
            , TextView goodsNumber
            , TextView goodsState
            , TextView goodsTime
            , TextView goodsValue
            , LinearLayout layoutReceiverInfo
            , LayoutTitleBinding layoutTitle
            , TextView logisticsNumber
            , TextView receiverAddress
            , TextView receiverMobile
            , TextView receiverName
            , View viewLine4) {
        super(bindingComponent, root, localFieldCount);
        this.copyLogisticsNumber = copyLogisticsNumber;
        this.goodsDeliveryMode = goodsDeliveryMode;
        this.goodsEnsure = goodsEnsure;
        this.goodsImage = goodsImage;
        this.goodsLogisticsInfo = goodsLogisticsInfo;
        this.goodsLogisticsInfoTitle = goodsLogisticsInfoTitle;
        this.goodsNumber = goodsNumber;
        this.goodsState = goodsState;
        this.goodsTime = goodsTime;
        this.goodsValue = goodsValue;
        this.layoutReceiverInfo = layoutReceiverInfo;
        this.layoutTitle = layoutTitle;
        this.logisticsNumber = logisticsNumber;
        this.receiverAddress = receiverAddress;
        this.receiverMobile = receiverMobile;
        this.receiverName = receiverName;
        this.viewLine4 = viewLine4;
    }
}
