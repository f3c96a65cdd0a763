/*
 * Abstract binding for item_game that exposes the game's description and name TextViews and its
 * ImageView as public final fields. The constructor forwards the root and the local field count to
 * ViewDataBinding and stores the three views in the order given.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_game.xml. */
public abstract class ItemGameBinding extends ViewDataBinding {

    @NonNull
    public final TextView gameDesc;

    @NonNull
    public final ImageView gameImage;

    @NonNull
    public final TextView gameName;

    protected ItemGameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView gameDesc
            , ImageView gameImage
            , TextView gameName) {
        super(bindingComponent, root, localFieldCount);
        this.gameDesc = gameDesc;
        this.gameImage = gameImage;
        this.gameName = gameName;
    }
}
