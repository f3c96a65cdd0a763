/*
 * Binds fragment_my_miner_list, whose FrameLayout root includes the list layout and the empty
 * layout. mapBindings fills a 3-slot array: the root goes in slot 0, and the child bindings it
 * creates for the two includes go in slots 1 and 2, as sIncludes directs. This binding registers
 * itself as the container of both children and forwards invalidation, pending checks and execution
 * to them.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.stc.R;

/** Binds layout/fragment_my_miner_list.xml. */
public class FragmentMyMinerListBindingImpl extends FragmentMyMinerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // setIncludes(0, ...) places both includes inside the view in slot 0. It pairs
        // layout_my_miner_list with slot 1 and layout_my_miner_empty with slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_my_miner_list", "layout_my_miner_empty"},
            new int[] {1, 2},
            new int[] {R.layout.layout_my_miner_list, R.layout.layout_my_miner_empty});
    }

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentMyMinerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyMinerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes myMinerEmpty before myMinerList, so slot 2 is passed first.
        super(bindingComponent, root, 0
            , (LayoutMyMinerEmptyBinding) bindings[2]
            , (LayoutMyMinerListBinding) bindings[1]
            );
        // Makes this binding the container of each child, so a child's rebind request is routed
        // through this binding.
        setContainedBinding(this.myMinerList);
        setContainedBinding(this.myMinerEmpty);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full refresh also redraws both included layouts.
        myMinerList.invalidateAll();
        myMinerEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has any, and stops at the first
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myMinerList.hasPendingBindings()) {
            return true;
        }
        if (myMinerEmpty.hasPendingBindings()) {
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
        // Runs each child's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(myMinerList);
        executeBindingsOn(myMinerEmpty);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
