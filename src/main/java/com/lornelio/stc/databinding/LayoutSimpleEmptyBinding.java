/*
 * Abstract binding that holds typed references to the two views of the simple empty layout, the
 * text and the root container. A subclass finds them and passes them up through the protected
 * constructor, along with the count of observed fields.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_simple_empty.xml. */
public abstract class LayoutSimpleEmptyBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout layoutRoot;

    protected LayoutSimpleEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView emptyText
            , LinearLayout layoutRoot) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.layoutRoot = layoutRoot;
    }
}
