/*
 * Keeps typed references to one miner list row's views: three text views and an image. A subclass
 * locates them and passes them through the protected constructor in alphabetical order, after
 * which each field stays fixed.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_my_miner_list.xml. */
public abstract class ItemMyMinerListBinding extends ViewDataBinding {

    @NonNull
    public final TextView minerContributeCalculation;

    @NonNull
    public final TextView minerMiningState;

    @NonNull
    public final TextView minerPhone;

    @NonNull
    public final ImageView photo;

    /**
     * The root view goes to ViewDataBinding here; this class has no field of its own for it.
     */
    protected ItemMyMinerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView minerContributeCalculation
            , TextView minerMiningState
            , TextView minerPhone
            , ImageView photo) {
        super(bindingComponent, root, localFieldCount);
        this.minerContributeCalculation = minerContributeCalculation;
        this.minerMiningState = minerMiningState;
        this.minerPhone = minerPhone;
        this.photo = photo;
    }
}
