/*
 * Builds the exchange record details binding by mapping an inflated root into eighteen slots: the
 * root, the included title binding and sixteen views found by id. The private constructor casts
 * each slot to the type its base-class parameter expects and links the title binding as a
 * contained one. Only the title is nested, so invalidation, pending checks and execution touch
 * only this binding's dirty flag and the title binding. No variable or observed field feeds any
 * view.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.stc.R;

/** Binds layout/activity_exchange_record_details.xml. */
public class ActivityExchangeRecordDetailsBindingImpl extends ActivityExchangeRecordDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root layout, 1 the title include under it, and 2 to 17 the
        // views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order in which the views are listed, not the base class field
        // order; the constructor relies on these exact numbers.
        sViewsWithIds.put(R.id.goods_image, 2);
        sViewsWithIds.put(R.id.goods_value, 3);
        sViewsWithIds.put(R.id.goods_delivery_mode, 4);
        sViewsWithIds.put(R.id.goods_number, 5);
        sViewsWithIds.put(R.id.goods_time, 6);
        sViewsWithIds.put(R.id.goods_state, 7);
        sViewsWithIds.put(R.id.layout_receiver_info, 8);
        sViewsWithIds.put(R.id.receiver_name, 9);
        sViewsWithIds.put(R.id.receiver_mobile, 10);
        sViewsWithIds.put(R.id.receiver_address, 11);
        sViewsWithIds.put(R.id.goods_ensure, 12);
        sViewsWithIds.put(R.id.view_line4, 13);
        sViewsWithIds.put(R.id.goods_logistics_info_title, 14);
        sViewsWithIds.put(R.id.goods_logistics_info, 15);
        sViewsWithIds.put(R.id.logistics_number, 16);
        sViewsWithIds.put(R.id.copy_logistics_number, 17);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExchangeRecordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical order, so slots are picked out of
        // sequence. For example, the first argument, copyLogisticsNumber, is slot 17 because
        // R.id.copy_logistics_number was put at 17, and goodsImage is slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (LayoutTitleBinding) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (View) bindings[13]
            );
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, because invalidateAll reaches into layoutTitle.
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
        // Accepts any id and value without storing them, so no call here changes a view.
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
