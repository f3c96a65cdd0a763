/*
 * Declares a binding whose only handle is the included title binding, assigned once by the
 * subclass constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_game.xml. */
public abstract class ActivityGameBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * Stores the title binding, which the subclass casts from slot 1 of its mapped array.
     */
    protected ActivityGameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LayoutTitleBinding layoutTitle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTitle = layoutTitle;
    }
}
