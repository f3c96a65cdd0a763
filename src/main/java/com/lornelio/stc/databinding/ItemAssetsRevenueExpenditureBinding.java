/*
 * Abstract binding for item_assets_revenue_expenditure that gives typed access to three TextViews
 * for an entry's source, time and value. The constructor forwards the root and the local field
 * count to ViewDataBinding and stores each view. The subclass decides which inflated view goes to
 * which field.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_assets_revenue_expenditure.xml. */
public abstract class ItemAssetsRevenueExpenditureBinding extends ViewDataBinding {

    @NonNull
    public final TextView revenueExpenditureSource;

    @NonNull
    public final TextView revenueExpenditureTime;

    @NonNull
    public final TextView revenueExpenditureValue;

    protected ItemAssetsRevenueExpenditureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView revenueExpenditureSource
            , TextView revenueExpenditureTime
            , TextView revenueExpenditureValue) {
        super(bindingComponent, root, localFieldCount);
        this.revenueExpenditureSource = revenueExpenditureSource;
        this.revenueExpenditureTime = revenueExpenditureTime;
        this.revenueExpenditureValue = revenueExpenditureValue;
    }
}
