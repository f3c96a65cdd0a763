/*
 * Abstract binding for item_main_tab that exposes an ImageView icon and a TextView text as public
 * final fields. The constructor forwards the root and the local field count to ViewDataBinding and
 * keeps the two views.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_main_tab.xml. */
public abstract class ItemMainTabBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    protected ItemMainTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.text = text;
    }
}
