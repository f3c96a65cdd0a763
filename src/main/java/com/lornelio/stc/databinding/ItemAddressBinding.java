/*
 * Abstract binding for item_address that exposes its TextView and its ImageView viewFlag as public
 * final fields. The constructor only forwards the root and the local field count to
 * ViewDataBinding and stores the two views.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_address.xml. */
public abstract class ItemAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView textview;

    @NonNull
    public final ImageView viewFlag;

    protected ItemAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView textview
            , ImageView viewFlag) {
        super(bindingComponent, root, localFieldCount);
        this.textview = textview;
        this.viewFlag = viewFlag;
    }
}
