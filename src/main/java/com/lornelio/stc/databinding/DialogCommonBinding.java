/*
 * Holds the three TextViews of dialog_common, the confirm, content and title views, as final
 * fields assigned once by the protected constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_common.xml. */
public abstract class DialogCommonBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    /**
     * The views are stored as given, and localFieldCount is forwarded to ViewDataBinding.
     */
    protected DialogCommonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView confirm
            , TextView content
            , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }
}
