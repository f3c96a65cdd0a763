/*
 * Keeps typed references to a FrameLayout root, a NestRefreshLayout and a RecyclerView, each set
 * once through the protected constructor so callers use them without lookups by id.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/layout_my_miner_list.xml. */
public abstract class LayoutMyMinerListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutList;

    @NonNull
    public final RecyclerView minerList;

    @NonNull
    public final NestRefreshLayout refreshMiner;

    /**
     * The refresh layout and the list arrive as separate parameters; a subclass picks which mapped
     * slot fills each.
     */
    protected LayoutMyMinerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout layoutList
            , RecyclerView minerList
            , NestRefreshLayout refreshMiner) {
        super(bindingComponent, root, localFieldCount);
        this.layoutList = layoutList;
        this.minerList = minerList;
        this.refreshMiner = refreshMiner;
    }
}
