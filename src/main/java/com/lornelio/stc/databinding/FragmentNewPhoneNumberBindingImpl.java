/*
 * Wires fragment_new_phone_number to its abstract binding. mapBindings fills a 5-slot array, with
 * the root at 0 and the four views that have ids at slots 1 to 4, as set in sViewsWithIds. The
 * private constructor casts those slots into the base fields. With no variables declared, the
 * rebind cycle only sets and clears a dirty flag.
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

/** Binds layout/fragment_new_phone_number.xml. */
public class FragmentNewPhoneNumberBindingImpl extends FragmentNewPhoneNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_number, 1);
        sViewsWithIds.put(R.id.verification_code, 2);
        sViewsWithIds.put(R.id.request_verification_code, 3);
        sViewsWithIds.put(R.id.bind, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentNewPhoneNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots are the LinearLayout root plus the four registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base parameter order. For example, bind sits in slot 4 but is
        // the first argument, and phoneNumber from slot 1 comes second.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough, because only the initial state can become stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Accepts any variable id and drops the value.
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
