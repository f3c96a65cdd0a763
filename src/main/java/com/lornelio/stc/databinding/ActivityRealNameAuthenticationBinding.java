/*
 * Declares the real-name form binding: two EditTexts (name, editId), a TextView
 * commitAuthentication and the included title binding, all final and set once by the constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_real_name_authentication.xml. */
public abstract class ActivityRealNameAuthenticationBinding extends ViewDataBinding {

    @NonNull
    public final TextView commitAuthentication;

    @NonNull
    public final EditText editId;

    /**
     * A nested binding; the subclass drives its invalidation and execution.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final EditText name;

    /**
     * The subclass passes slots 4, 3, 1 and 2 here, matching this alphabetical parameter order.
     */
    protected ActivityRealNameAuthenticationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView commitAuthentication
            , EditText editId
            , LayoutTitleBinding layoutTitle
            , EditText name) {
        super(bindingComponent, root, localFieldCount);
        this.commitAuthentication = commitAuthentication;
        this.editId = editId;
        this.layoutTitle = layoutTitle;
        this.name = name;
    }
}
