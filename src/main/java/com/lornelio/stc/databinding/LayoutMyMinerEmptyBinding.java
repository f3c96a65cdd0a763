/*
 * Holds typed references to the layout's root LinearLayout, layoutEmpty, and its recruitMiner text
 * view, which the protected constructor stores once after passing the root to ViewDataBinding.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_my_miner_empty.xml. */
public abstract class LayoutMyMinerEmptyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final TextView recruitMiner;

    /**
     * Parameter order must match the subclass's casts: container first, then the text view.
     */
    protected LayoutMyMinerEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout layoutEmpty
            , TextView recruitMiner) {
        super(bindingComponent, root, localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.recruitMiner = recruitMiner;
    }
}
