/*
 * Exposes the views of an assets screen: a pull-to-refresh container, the list inside it, and the
 * binding of an included empty-state layout. layoutEmpty is a nested binding object rather than a
 * view, so the empty-state views are reached through it.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/fragment_assets.xml. */
public abstract class FragmentAssetsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView assetsList;

    /**
     * This is a child binding, and the subclass forwards invalidation and rebinding to it.
     */
    @NonNull
    public final LayoutSimpleEmptyBinding layoutEmpty;

    @NonNull
    public final NestRefreshLayout refreshAssets;

    protected FragmentAssetsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView assetsList
            , LayoutSimpleEmptyBinding layoutEmpty
            , NestRefreshLayout refreshAssets) {
        super(bindingComponent, root, localFieldCount);
        this.assetsList = assetsList;
        this.layoutEmpty = layoutEmpty;
        this.refreshAssets = refreshAssets;
    }
}
