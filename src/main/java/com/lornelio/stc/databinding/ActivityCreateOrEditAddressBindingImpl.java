/*
 * Maps the address-editing layout into seven slots, hands them to the superclass as typed fields,
 * and keeps one dirty flag for rebinding. Slot 0 is the root LinearLayout, slot 1 the included
 * title binding, and slots 2 to 6 the views found by id. Without variables or observed fields,
 * binding only clears the flag and runs the title binding's pending work.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.stc.R;

/** Binds layout/activity_create_or_edit_address.xml. */
public class ActivityCreateOrEditAddressBindingImpl extends ActivityCreateOrEditAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots, matching the count passed to mapBindings; both must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Ids map to slots 2 to 6 in the order they are put.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receiver_name, 2);
        sViewsWithIds.put(R.id.mobile_input, 3);
        sViewsWithIds.put(R.id.address_choice, 4);
        sViewsWithIds.put(R.id.address_details_input, 5);
        sViewsWithIds.put(R.id.save_address, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCreateOrEditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateOrEditAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // receiverName, the fifth argument, reads slot 2, so argument order and slot order must be
        // kept apart when editing.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (LayoutTitleBinding) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            );
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flag is checked under the same lock that executeBindings uses to
            // clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before forwarding, so an invalidate during the bind sets it
            // again for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
