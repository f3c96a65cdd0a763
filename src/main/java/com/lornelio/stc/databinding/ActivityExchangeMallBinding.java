/*
 * Declares the typed view handles for the exchange mall screen: a list, an included title binding
 * and a refresh container. The constructor sets them once and screen code reads them; the concrete
 * subclass finds the views and passes them in.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/activity_exchange_mall.xml. */
public abstract class ActivityExchangeMallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final NestRefreshLayout refreshGoods;

    /**
     * Stores each handle as given; the subclass passes them cast from its mapped view array.
     */
    protected ActivityExchangeMallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView goodsList
            , LayoutTitleBinding layoutTitle
            , NestRefreshLayout refreshGoods) {
        super(bindingComponent, root, localFieldCount);
        this.goodsList = goodsList;
        this.layoutTitle = layoutTitle;
        this.refreshGoods = refreshGoods;
    }
}
