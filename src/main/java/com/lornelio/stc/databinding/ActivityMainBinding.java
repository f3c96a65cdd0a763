/*
 * Declares the main screen binding's handles: a TabLayout, a ViewPager and a plain View for the
 * title area, all assigned once in the constructor.
 */
package com.lornelio.stc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Binding for layout/activity_main.xml. */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View viewTitle;

    /**
     * The concrete subclass fills these parameters from slots 3, 2 and 1, which is the reverse of
     * its id table order.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tab
            , ViewPager viewPager
            , View viewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tab = tab;
        this.viewPager = viewPager;
        this.viewTitle = viewTitle;
    }
}
