/*
 * Exposes the single message text view of a notice flipper item, stored once by the protected
 * constructor after ViewDataBinding receives the root.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_notice_flipper.xml. */
public abstract class ItemNoticeFlipperBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;

    /**
     * A subclass decides which found view is passed as message.
     */
    protected ItemNoticeFlipperBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
    }
}
