/*
 * Holds direct references to the four text views of a two-button dialog layout: a title, a content
 * line, and cancel and confirm controls. A subclass looks the views up once and passes them to the
 * constructor, so callers read these fields instead of searching the view tree.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_tow_button_common.xml. */
public abstract class DialogTowButtonCommonBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    /**
     * Stores each argument as given; the subclass decides which mapped view goes to which
     * parameter.
     */
    protected DialogTowButtonCommonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView cancel
            , TextView confirm
            , TextView content
            , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }
}
