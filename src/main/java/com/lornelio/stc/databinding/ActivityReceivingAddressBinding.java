/*
 * Declares the receiving-address screen binding: an add-address TextView, an address RecyclerView
 * inside a NestRefreshLayout, a LinearLayout named groupEmpty, and the included title binding. The
 * fields are final and assigned once. A concrete subclass must map the layout and pass these views
 * in the constructor's parameter order.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

/** Binding for layout/activity_receiving_address.xml. */
public abstract class ActivityReceivingAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView addNewAddress;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final LinearLayout groupEmpty;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final NestRefreshLayout refreshAddress;

    /**
     * Stores each argument reference as given; nothing is checked here.
     */
    protected ActivityReceivingAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView addNewAddress
            , RecyclerView addressList
            , LinearLayout groupEmpty
            , LayoutTitleBinding layoutTitle
            , NestRefreshLayout refreshAddress) {
        super(bindingComponent, root, localFieldCount);
        this.addNewAddress = addNewAddress;
        this.addressList = addressList;
        this.groupEmpty = groupEmpty;
        this.layoutTitle = layoutTitle;
        this.refreshAddress = refreshAddress;
    }
}
