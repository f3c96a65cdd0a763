/*
 * Declares the three TextViews of dialog_photograph_picture, the cancel, choose-from-album and
 * photograph options, as final fields set once by the protected constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/dialog_photograph_picture.xml. */
public abstract class DialogPhotographPictureBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView choiceFromAlbum;

    @NonNull
    public final TextView photograph;

    /**
     * Each view is stored exactly as passed, and localFieldCount is handed to ViewDataBinding.
     */
    protected DialogPhotographPictureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView cancel
            , TextView choiceFromAlbum
            , TextView photograph) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.choiceFromAlbum = choiceFromAlbum;
        this.photograph = photograph;
    }
}
