/*
 * Gives typed access to the views of an address item: four text views, the LinearLayout container
 * and a plain View, viewBottomLine. A subclass finds them and supplies them through the protected
 * constructor, which stores each once.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/item_my_address.xml. */
public abstract class ItemMyAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressDetails;

    @NonNull
    public final TextView editAddress;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final TextView receiverMobile;

    @NonNull
    public final TextView receiverName;

    /**
     * Typed as View rather than a widget subclass, so only View methods such as visibility changes
     * are reachable without a cast.
     */
    @NonNull
    public final View viewBottomLine;

    /**
     * Initialises ViewDataBinding with the root and field count before the views are stored.
     */
    protected ItemMyAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView addressDetails
            , TextView editAddress
            , LinearLayout layoutAddress
            , TextView receiverMobile
            , TextView receiverName
            , View viewBottomLine) {
        super(bindingComponent, root, localFieldCount);
        this.addressDetails = addressDetails;
        this.editAddress = editAddress;
        this.layoutAddress = layoutAddress;
        this.receiverMobile = receiverMobile;
        this.receiverName = receiverName;
        this.viewBottomLine = viewBottomLine;
    }
}
