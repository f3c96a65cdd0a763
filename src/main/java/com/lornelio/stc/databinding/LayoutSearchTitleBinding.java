/*
 * Exposes the views of a search title bar: an EditText for input, a TextView named searchOperation
 * and an ImageView named titleBack, each stored once by the protected constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_search_title.xml. */
public abstract class LayoutSearchTitleBinding extends ViewDataBinding {

    /**
     * Typed as EditText, so callers can read and change the typed text directly through this
     * field.
     */
    @NonNull
    public final EditText inputSearchKey;

    @NonNull
    public final TextView searchOperation;

    @NonNull
    public final ImageView titleBack;

    protected LayoutSearchTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText inputSearchKey
            , TextView searchOperation
            , ImageView titleBack) {
        super(bindingComponent, root, localFieldCount);
        this.inputSearchKey = inputSearchKey;
        this.searchOperation = searchOperation;
        this.titleBack = titleBack;
    }
}
