/*
 * Holds typed references to the address-editing screen: the receiverName, mobileInput and
 * addressDetailsInput inputs, the addressChoice and saveAddress texts, and the included title
 * binding. A subclass maps these from the inflated layout and passes them to the constructor,
 * which assigns each final field once.
 */
package com.lornelio.stc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/activity_create_or_edit_address.xml. */
public abstract class ActivityCreateOrEditAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressChoice;

    @NonNull
    public final EditText addressDetailsInput;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final EditText mobileInput;

    @NonNull
    public final EditText receiverName;

    @NonNull
    public final TextView saveAddress;

    /**
     * Parameters are in field-name order; for example, addressChoice, first here, is slot 4 in the
     * subclass's map.
     */
    protected ActivityCreateOrEditAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView addressChoice
            , EditText addressDetailsInput
            , LayoutTitleBinding layoutTitle
            , EditText mobileInput
            , EditText receiverName
            , TextView saveAddress) {
        super(bindingComponent, root, localFieldCount);
        this.addressChoice = addressChoice;
        this.addressDetailsInput = addressDetailsInput;
        this.layoutTitle = layoutTitle;
        this.mobileInput = mobileInput;
        this.receiverName = receiverName;
        this.saveAddress = saveAddress;
    }
}
