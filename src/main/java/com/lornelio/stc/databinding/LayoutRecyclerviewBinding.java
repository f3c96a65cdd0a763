/*
 * Wraps a layout made of one RecyclerView, exposed as the recyclerview field and stored once by
 * the protected constructor after ViewDataBinding gets the root.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/layout_recyclerview.xml. */
public abstract class LayoutRecyclerviewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * A subclass passes the root itself here.
     */
    protected LayoutRecyclerviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerview) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerview = recyclerview;
    }
}
