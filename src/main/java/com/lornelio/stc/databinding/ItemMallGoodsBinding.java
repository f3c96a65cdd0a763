/*
 * Holds typed references to the views of the mall goods item, so code using it can reach the text,
 * image and row container directly instead of searching by id.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_mall_goods.xml. */
public abstract class ItemMallGoodsBinding extends ViewDataBinding {

    @NonNull
    public final TextView exchange;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView goodsValue;

    @NonNull
    public final LinearLayout layoutGoods;

    /**
     * Hands the component, root and observable field count to ViewDataBinding first, then keeps
     * each view; a subclass decides which found view fills which parameter.
     */
    protected ItemMallGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView exchange
            , ImageView goodsImage
            , TextView goodsName
            , TextView goodsValue
            , LinearLayout layoutGoods) {
        super(bindingComponent, root, localFieldCount);
        this.exchange = exchange;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsValue = goodsValue;
        this.layoutGoods = layoutGoods;
    }
}
