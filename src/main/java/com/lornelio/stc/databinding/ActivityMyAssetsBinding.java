/*
 * Declares handles for the assets screen: a back ImageView (titleBack), a LinearLayout container
 * (viewAssets), two TextViews (accountBalance, revenueExpenditure), a SlidingTabLayout and a
 * ViewPager. The concrete subclass maps these from slots 1 to 6 of the layout and passes them in
 * once; the fields are final and never reassigned.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/** Binding for layout/activity_my_assets.xml. */
public abstract class ActivityMyAssetsBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountBalance;

    @NonNull
    public final TextView revenueExpenditure;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final LinearLayout viewAssets;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order follows the alphabetical field names, not slot order, so the subclass casts
     * slots 3, 4, 5, 1, 2 and 6 in that sequence.
     */
    protected ActivityMyAssetsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView accountBalance
            , TextView revenueExpenditure
            , SlidingTabLayout tabLayout
            , ImageView titleBack
            , LinearLayout viewAssets
            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.accountBalance = accountBalance;
        this.revenueExpenditure = revenueExpenditure;
        this.tabLayout = tabLayout;
        this.titleBack = titleBack;
        this.viewAssets = viewAssets;
        this.viewPager = viewPager;
    }
}
