/*
 * Exposes the change-mobile screen's content FrameLayout and its included title binding as final
 * fields, set once by the constructor from the views a subclass maps out of the layout.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_change_mobile.xml. */
public abstract class ActivityChangeMobileBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    protected ActivityChangeMobileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout content
            , LayoutTitleBinding layoutTitle) {
        // localFieldCount passes through to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.layoutTitle = layoutTitle;
    }
}
