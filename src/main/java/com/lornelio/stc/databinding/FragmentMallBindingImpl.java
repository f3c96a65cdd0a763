/*
 * Builds the mall binding by mapping the NestedScrollView root and six id-tagged views into a
 * seven-slot array, then giving the six views to the parent. No variables or observed fields
 * exist, so binding state is one dirty flag. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.stc.R;
import com.lornelio.stc.view.RandomLayout;

/** Binds layout/fragment_mall.xml. */
public class FragmentMallBindingImpl extends FragmentMallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the six ids take slots 1 to 6 in layout order, from the flipper
        // to the exchange list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice_flipper, 1);
        sViewsWithIds.put(R.id.my_assets_amount, 2);
        sViewsWithIds.put(R.id.layout_random, 3);
        sViewsWithIds.put(R.id.recruit, 4);
        sViewsWithIds.put(R.id.layout_more, 5);
        sViewsWithIds.put(R.id.exchange_list, 6);
    }

    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unpacks by slot: exchangeList is slot 6, layoutMore 5, layoutRandom 3, myAssetsAmount 2,
        // noticeFlipper 1 and recruit 4.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[5]
            , (RandomLayout) bindings[3]
            , (TextView) bindings[2]
            , (ViewFlipper) bindings[1]
            , (TextView) bindings[4]
            );
        // The root is kept here as a NestedScrollView even though the parent has no field for it.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so this binding can be looked up from the view.
        setRootTag(root);
        // Replaces the all-bits initial flags with 0x1 and schedules the first rebind.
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
        // Reports every variable id as handled and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll runs, and 0 after each rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
