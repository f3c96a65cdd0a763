/*
 * Holds the views of a mall screen: a notice flipper, an asset amount text, a RandomLayout, a
 * recruit control, a container for more items and an exchange list. The subclass supplies the
 * views once through the constructor, and the fields cannot be reassigned afterwards. layoutRandom
 * is a project view type from com.lornelio.stc.view, not a framework widget.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.stc.view.RandomLayout;

/** Binding for layout/fragment_mall.xml. */
public abstract class FragmentMallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView exchangeList;

    @NonNull
    public final LinearLayout layoutMore;

    @NonNull
    public final RandomLayout layoutRandom;

    @NonNull
    public final TextView myAssetsAmount;

    /**
     * A ViewFlipper, which shows one child at a time.
     */
    @NonNull
    public final ViewFlipper noticeFlipper;

    @NonNull
    public final TextView recruit;

    /**
     * Parameters arrive in alphabetical field order, not in layout order; the subclass does the
     * slot-to-parameter matching.
     */
    protected FragmentMallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView exchangeList
            , LinearLayout layoutMore
            , RandomLayout layoutRandom
            , TextView myAssetsAmount
            , ViewFlipper noticeFlipper
            , TextView recruit) {
        super(bindingComponent, root, localFieldCount);
        this.exchangeList = exchangeList;
        this.layoutMore = layoutMore;
        this.layoutRandom = layoutRandom;
        this.myAssetsAmount = myAssetsAmount;
        this.noticeFlipper = noticeFlipper;
        this.recruit = recruit;
    }
}
