/*
 * Declares the handles for the feedback screen: an editable text field, a text view and an
 * included title binding, all assigned once by the subclass constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_feedback.xml. */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final TextView commit;

    @NonNull
    public final EditText feedBack;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The text view comes before the edit field in this order, and the subclass must match it.
     */
    protected ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView commit
            , EditText feedBack
            , LayoutTitleBinding layoutTitle) {
        super(bindingComponent, root, localFieldCount);
        this.commit = commit;
        this.feedBack = feedBack;
        this.layoutTitle = layoutTitle;
    }
}
