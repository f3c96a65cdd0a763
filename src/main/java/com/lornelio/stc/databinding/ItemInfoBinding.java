/*
 * Abstract binding for item_info that exposes the browseNumber, infoName and infoTime TextViews
 * and an ImageView as public final fields. The constructor forwards the root and the local field
 * count to ViewDataBinding and stores the four views. The subclass decides which inflated view
 * fills which field.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_info.xml. */
public abstract class ItemInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView browseNumber;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView infoName;

    @NonNull
    public final TextView infoTime;

    protected ItemInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView browseNumber
            , ImageView image
            , TextView infoName
            , TextView infoTime) {
        super(bindingComponent, root, localFieldCount);
        this.browseNumber = browseNumber;
        this.image = image;
        this.infoName = infoName;
        this.infoTime = infoTime;
    }
}
