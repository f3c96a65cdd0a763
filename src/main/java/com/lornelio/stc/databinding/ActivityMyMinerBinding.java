/*
 * Declares the miner screen binding: a nested title binding, a ViewPager and a SlidingTabLayout,
 * each stored once from the constructor. Because the title is a binding rather than a view, the
 * subclass must keep it in step with this one.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/** Binding for layout/activity_my_miner.xml. */
public abstract class ActivityMyMinerBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final ViewPager minerPager;

    @NonNull
    public final SlidingTabLayout tab;

    protected ActivityMyMinerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LayoutTitleBinding layoutTitle
            , ViewPager minerPager
            , SlidingTabLayout tab) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTitle = layoutTitle;
        this.minerPager = minerPager;
        this.tab = tab;
    }
}
