/*
 * Exposes the views of an info screen: a pull-to-refresh container, the list inside it, and the
 * binding of an included empty-state layout. The empty-state views are reached through
 * layoutEmpty, which is a binding object rather than a view.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/fragment_info.xml. */
public abstract class FragmentInfoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView infoList;

    /**
     * This is a child binding; the subclass forwards invalidation and rebinding to it.
     */
    @NonNull
    public final LayoutSimpleEmptyBinding layoutEmpty;

    @NonNull
    public final NestRefreshLayout refreshInfo;

    protected FragmentInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView infoList
            , LayoutSimpleEmptyBinding layoutEmpty
            , NestRefreshLayout refreshInfo) {
        super(bindingComponent, root, localFieldCount);
        this.infoList = infoList;
        this.layoutEmpty = layoutEmpty;
        this.refreshInfo = refreshInfo;
    }
}
