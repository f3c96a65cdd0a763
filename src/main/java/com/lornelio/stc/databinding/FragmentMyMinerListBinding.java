/*
 * Abstract binding for fragment_my_miner_list that exposes the bindings of its two included
 * layouts, the miner list and the empty state, as public final fields. The constructor hands the
 * root and the local field count to ViewDataBinding and stores the two child bindings.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_my_miner_list.xml. */
public abstract class FragmentMyMinerListBinding extends ViewDataBinding {

    @NonNull
    public final LayoutMyMinerEmptyBinding myMinerEmpty;

    @NonNull
    public final LayoutMyMinerListBinding myMinerList;

    protected FragmentMyMinerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LayoutMyMinerEmptyBinding myMinerEmpty
            , LayoutMyMinerListBinding myMinerList) {
        super(bindingComponent, root, localFieldCount);
        this.myMinerEmpty = myMinerEmpty;
        this.myMinerList = myMinerList;
    }
}
