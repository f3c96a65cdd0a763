/*
 * Maps the exchange-goods layout into fifteen slots, casts them into the superclass's typed
 * fields, and rebinds through one dirty flag. Slot 0 is the root LinearLayout, slot 1 the included
 * title binding, and slots 2 to 14 the views found by id, in the order listed below. There are no
 * variables or observed fields, so a rebind clears the flag and forwards only to the title
 * binding.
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

/** Binds layout/activity_choice_exchange_goods.xml. */
public class ActivityChoiceExchangeGoodsBindingImpl extends ActivityChoiceExchangeGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the root, the include and 13 id-mapped views, the same count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Slot numbers follow the order of the puts, from goods_image at 2 through exchange at 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_image, 2);
        sViewsWithIds.put(R.id.goods_name, 3);
        sViewsWithIds.put(R.id.goods_value, 4);
        sViewsWithIds.put(R.id.goods_need_value, 5);
        sViewsWithIds.put(R.id.goods_delivery_mode, 6);
        sViewsWithIds.put(R.id.layout_address, 7);
        sViewsWithIds.put(R.id.add_add_receive_address, 8);
        sViewsWithIds.put(R.id.layout_receiver_info, 9);
        sViewsWithIds.put(R.id.receiver_name, 10);
        sViewsWithIds.put(R.id.receiver_mobile, 11);
        sViewsWithIds.put(R.id.receiver_address, 12);
        sViewsWithIds.put(R.id.goods_ensure, 13);
        sViewsWithIds.put(R.id.exchange, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChoiceExchangeGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChoiceExchangeGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; for example, the first argument,
        // addAddReceiveAddress, is the TextView in slot 8, and goodsImage is the ImageView in slot
        // 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LayoutTitleBinding) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // Ties the included title binding to this one as its container before any bind runs.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here, with the flags of both bindings set.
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
        // Pending work in the included title counts as pending for the whole screen.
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
        // There are no variables, so every id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    /**
     * Starts with all bits set; only bit 0 is used after the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
