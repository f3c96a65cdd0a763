/*
 * Maps the inflated authentication-result layout into nine slots, hands them to the superclass as
 * typed fields, and tracks one dirty flag for rebinds. Slot 0 is the root LinearLayout, slot 1 the
 * included title binding, and slots 2 to 8 the views listed by id below. With no variables or
 * observed fields, every rebind just clears the flag and runs the title binding's pending work.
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

/** Binds layout/activity_authentication_result.xml. */
public class ActivityAuthenticationResultBindingImpl extends ActivityAuthenticationResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root, the include and seven id-mapped views; the same 9 is given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot; for example, layout_authentication_success goes
        // to slot 2.
        sViewsWithIds.put(R.id.layout_authentication_success, 2);
        sViewsWithIds.put(R.id.real_name, 3);
        sViewsWithIds.put(R.id.id_number, 4);
        sViewsWithIds.put(R.id.layout_authentication_fail, 5);
        sViewsWithIds.put(R.id.authentication_fail_reason, 6);
        sViewsWithIds.put(R.id.authentication_again, 7);
        sViewsWithIds.put(R.id.authentication_no, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAuthenticationResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; authenticationAgain, the first argument,
        // comes from slot 7.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LayoutTitleBinding) bindings[1]
            , (TextView) bindings[3]
            );
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included title binding is invalidated too, since this binding has no bindings of its
        // own to redo.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flag is clear.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
