/*
 * Abstract binding that exposes the five views of the title bar layout as typed final fields: the
 * container, the back and more-operation icons, the title text and a text operation. A subclass
 * locates the views and hands them to the protected constructor. The constructor passes the
 * binding component, the root and the observed-field count on to ViewDataBinding.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_title.xml. */
public abstract class LayoutTitleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final ImageView titleMoreOperation;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView titleTextOperation;

    protected LayoutTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout layoutTitle
            , ImageView titleBack
            , ImageView titleMoreOperation
            , TextView titleName
            , TextView titleTextOperation) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTitle = layoutTitle;
        this.titleBack = titleBack;
        this.titleMoreOperation = titleMoreOperation;
        this.titleName = titleName;
        this.titleTextOperation = titleTextOperation;
    }
}
