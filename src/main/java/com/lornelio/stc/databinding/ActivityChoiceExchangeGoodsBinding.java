/*
 * Gives the exchange-goods screen typed access to thirteen views and the included title binding.
 * The views are the goods image with its name, value, needed value and delivery-mode texts; the
 * address container with its add text; the receiver info container with name, mobile and address
 * texts; and the goodsEnsure and exchange texts. A subclass maps these out of the inflated layout
 * and passes them in, and each is assigned once to a final field.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_choice_exchange_goods.xml. */
public abstract class ActivityChoiceExchangeGoodsBinding extends ViewDataBinding {

    @NonNull
    public final TextView addAddReceiveAddress;

    @NonNull
    public final TextView exchange;

    @NonNull
    public final TextView goodsDeliveryMode;

    @NonNull
    public final TextView goodsEnsure;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsNeedValue;

    @NonNull
    public final TextView goodsValue;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout layoutReceiverInfo;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView receiverAddress;

    @NonNull
    public final TextView receiverMobile;

    @NonNull
    public final TextView receiverName;

    /**
     * Parameters come in field-name order, which differs from slot order: addAddReceiveAddress is
     * first here but is slot 8 in the subclass's map.
     */
    protected ActivityChoiceExchangeGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView addAddReceiveAddress
            , TextView exchange
            , TextView goodsDeliveryMode
            , TextView goodsEnsure
            , ImageView goodsImage
            , TextView goodsName
            , TextView goodsNeedValue
            , TextView goodsValue
            , LinearLayout layoutAddress
            , LinearLayout layoutReceiverInfo
            , LayoutTitleBinding layoutTitle
            , TextView receiverAddress
            , TextView receiverMobile
            , TextView receiverName) {
        // localFieldCount goes to ViewDataBinding as is; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.addAddReceiveAddress = addAddReceiveAddress;
        this.exchange = exchange;
        this.goodsDeliveryMode = goodsDeliveryMode;
        this.goodsEnsure = goodsEnsure;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsNeedValue = goodsNeedValue;
        this.goodsValue = goodsValue;
        this.layoutAddress = layoutAddress;
        this.layoutReceiverInfo = layoutReceiverInfo;
        this.layoutTitle = layoutTitle;
        this.receiverAddress = receiverAddress;
        this.receiverMobile = receiverMobile;
        this.receiverName = receiverName;
    }
}
