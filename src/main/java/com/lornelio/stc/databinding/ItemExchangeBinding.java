/*
 * Abstract binding for item_exchange that holds six public view references: the goods image, four
 * goods TextViews (name, state, time and value) and the itemLayout LinearLayout. The constructor
 * passes the root and the local field count to ViewDataBinding, then stores each view as the
 * subclass supplies it.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_exchange.xml. */
public abstract class ItemExchangeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsState;

    @NonNull
    public final TextView goodsTime;

    @NonNull
    public final TextView goodsValue;

    /**
     * In the implementation this comes from slot 1, a view nested under the FrameLayout root, not
     * the root itself.
     */
    @NonNull
    public final LinearLayout itemLayout;

    protected ItemExchangeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView goodsImage
            , TextView goodsName
            , TextView goodsState
            , TextView goodsTime
            , TextView goodsValue
            , LinearLayout itemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsState = goodsState;
        this.goodsTime = goodsTime;
        this.goodsValue = goodsValue;
        this.itemLayout = itemLayout;
    }
}
