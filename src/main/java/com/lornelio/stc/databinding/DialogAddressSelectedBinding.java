/*
 * Exposes the views of dialog_address_selected: a close TextView, the root LinearLayout, a
 * SlidingTabLayout and a ViewPager. Here the root is itself a public field, layoutRoot, so callers
 * can reach the outer container directly.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/** Binding for layout/dialog_address_selected.xml. */
public abstract class DialogAddressSelectedBinding extends ViewDataBinding {

    @NonNull
    public final TextView close;

    /**
     * Filled from slot 0, the root of the layout.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The fields are assigned in the order the parameters arrive, with localFieldCount going to
     * ViewDataBinding.
     */
    protected DialogAddressSelectedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView close
            , LinearLayout layoutRoot
            , SlidingTabLayout tabLayout
            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.layoutRoot = layoutRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
