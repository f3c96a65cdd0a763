/*
 * Exposes the views of a message row as public final fields, with one image, time, text and
 * container for each of two sides named other and self. A subclass locates the views and passes
 * them to the protected constructor, which stores each once.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_message.xml. */
public abstract class ItemMessageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageOther;

    @NonNull
    public final ImageView imageSelf;

    @NonNull
    public final LinearLayout layoutOther;

    @NonNull
    public final LinearLayout layoutSelf;

    @NonNull
    public final TextView messageOther;

    @NonNull
    public final TextView messageSelf;

    @NonNull
    public final TextView timeOther;

    @NonNull
    public final TextView timeSelf;

    /**
     * Calls the ViewDataBinding constructor before any field is set; the eight views arrive in
     * alphabetical parameter order, which a subclass must match when casting.
     */
    protected ItemMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageOther
            , ImageView imageSelf
            , LinearLayout layoutOther
            , LinearLayout layoutSelf
            , TextView messageOther
            , TextView messageSelf
            , TextView timeOther
            , TextView timeSelf) {
        super(bindingComponent, root, localFieldCount);
        this.imageOther = imageOther;
        this.imageSelf = imageSelf;
        this.layoutOther = layoutOther;
        this.layoutSelf = layoutSelf;
        this.messageOther = messageOther;
        this.messageSelf = messageSelf;
        this.timeOther = timeOther;
        this.timeSelf = timeSelf;
    }
}
