/*
 * Declares the handles for the exchange success screen: two text views and an included title
 * binding, set once by the subclass constructor and read by screen code.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_exchange_success.xml. */
public abstract class ActivityExchangeSuccessBinding extends ViewDataBinding {

    @NonNull
    public final TextView exchangeAgain;

    @NonNull
    public final TextView exchangeRecord;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * Stores the handles in parameter order; both text views share one type, so swapped arguments
     * would still compile.
     */
    protected ActivityExchangeSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView exchangeAgain
            , TextView exchangeRecord
            , LayoutTitleBinding layoutTitle) {
        super(bindingComponent, root, localFieldCount);
        this.exchangeAgain = exchangeAgain;
        this.exchangeRecord = exchangeRecord;
        this.layoutTitle = layoutTitle;
    }
}
