/*
 * Resolves the seventeen slots of activity_share into the parent's fields and keeps the included
 * title binding in step. mapBindings fills slot 0 with the root LinearLayout, slot 1 with the
 * layout_title binding and slots 2 to 16 with the views with ids. The constructor reorders these
 * into the parent's alphabetical parameter order. Only one dirty bit exists here; invalidateAll,
 * hasPendingBindings and executeBindings each forward to layoutTitle after handling it.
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

/** Binds layout/activity_share.xml. */
public class ActivityShareBindingImpl extends ActivityShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: the root, one include and fifteen views with ids, numbered 2 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The title include goes under the root and into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing, not field order. For example, text_miner_first is 13 while
        // text_miner_first_desc is 15, after text_miner_second at 14.
        sViewsWithIds.put(R.id.qr_code, 2);
        sViewsWithIds.put(R.id.share_link, 3);
        sViewsWithIds.put(R.id.copy, 4);
        sViewsWithIds.put(R.id.save, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.step_first, 7);
        sViewsWithIds.put(R.id.step_second, 8);
        sViewsWithIds.put(R.id.step_third, 9);
        sViewsWithIds.put(R.id.text_first, 10);
        sViewsWithIds.put(R.id.text_second, 11);
        sViewsWithIds.put(R.id.text_third, 12);
        sViewsWithIds.put(R.id.text_miner_first, 13);
        sViewsWithIds.put(R.id.text_miner_second, 14);
        sViewsWithIds.put(R.id.text_miner_first_desc, 15);
        sViewsWithIds.put(R.id.text_miner_second_desc, 16);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 here must equal the size given to IncludedLayouts, or the slot indexes above
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the fourth argument (qrCode) is the ImageView from slot 2, and the last argument
        // (textThird) is the TextView from slot 12.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[6]
            , (LayoutTitleBinding) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Makes the title a child binding, so its rebind requests are handled through this one.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag after mapBindings has read it. setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutTitle.invalidateAll();
        // Schedules executeBindings to run once the flag and the title have both been invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local work, the answer depends only on the title include.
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
        // Nothing is stored; the result is true for every id.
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
     * Any nonzero value means a rebind is due.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
