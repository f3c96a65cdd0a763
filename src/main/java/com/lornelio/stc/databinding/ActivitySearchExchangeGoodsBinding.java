/*
 * Declares typed handles for layout activity_search_exchange_goods: a RecyclerView, a
 * NestRefreshLayout and two included bindings, one for a search title and one for an empty state.
 * A subclass resolves the actual views and passes them to the protected constructor, which assigns
 * each final field once.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/activity_search_exchange_goods.xml. */
public abstract class ActivitySearchExchangeGoodsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final LayoutSimpleEmptyBinding layoutEmpty;

    @NonNull
    public final LayoutSearchTitleBinding layoutTitle;

    @NonNull
    public final NestRefreshLayout refreshGoods;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the views are stored exactly as
     * given.
     */
    protected ActivitySearchExchangeGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView goodsList
            , LayoutSimpleEmptyBinding layoutEmpty
            , LayoutSearchTitleBinding layoutTitle
            , NestRefreshLayout refreshGoods) {
        super(bindingComponent, root, localFieldCount);
        this.goodsList = goodsList;
        this.layoutEmpty = layoutEmpty;
        this.layoutTitle = layoutTitle;
        this.refreshGoods = refreshGoods;
    }
}
