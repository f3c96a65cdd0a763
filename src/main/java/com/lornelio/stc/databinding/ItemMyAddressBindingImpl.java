/*
 * Builds the address item binding. mapBindings walks the inflated tree and fills a seven-slot
 * array using the id table, and the private constructor casts the slots into the base fields plus
 * a separate root field. No data values are bound, so a rebind pass only clears the dirty flag.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.stc.R;

/** Binds layout/item_my_address.xml. */
public class ItemMyAddressBindingImpl extends ItemMyAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and these six ids take slots 1 to 6, giving the count 7 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_address, 1);
        sViewsWithIds.put(R.id.receiver_name, 2);
        sViewsWithIds.put(R.id.receiver_mobile, 3);
        sViewsWithIds.put(R.id.address_details, 4);
        sViewsWithIds.put(R.id.edit_address, 5);
        sViewsWithIds.put(R.id.view_bottom_line, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemMyAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 0 means no observable objects are tracked, matching
        // onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[6]
            );
        // Slot 0 is the root LinearLayout, distinct from layoutAddress in slot 1.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and executeBindings write and this
        // method reads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
