/*
 * Fills the parent binding for activity_search_exchange_goods from the inflated tree and drives
 * its two includes, the search title and the empty view. mapBindings places the root in slot 0,
 * the includes in slots 1 and 2 and the views with ids in slots 3 and 4. The private constructor
 * then casts these into the parent's fields. Invalidation, the pending check and the rebind each
 * handle this binding's own flag first, then layoutTitle, then layoutEmpty.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;
import com.lornelio.stc.R;

/** Binds layout/activity_search_exchange_goods.xml. */
public class ActivitySearchExchangeGoodsBindingImpl extends ActivitySearchExchangeGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit under the root at index 0. Array position pairs layout_search_title
        // with slot 1 and layout_simple_empty with slot 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_search_title", "layout_simple_empty"},
            new int[] {1, 2},
            new int[] {R.layout.layout_search_title, R.layout.layout_simple_empty});
        sViewsWithIds = new SparseIntArray();
        // The views with ids take the slots after the two includes: refresh_goods gets 3 and
        // goods_list gets 4.
        sViewsWithIds.put(R.id.refresh_goods, 3);
        sViewsWithIds.put(R.id.goods_list, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySearchExchangeGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchExchangeGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (LayoutSimpleEmptyBinding) bindings[2]
            , (LayoutSearchTitleBinding) bindings[1]
            , (NestRefreshLayout) bindings[3]
            );
        // Registers both includes as children of this binding, so their rebinds are run through
        // it.
        setContainedBinding(this.layoutTitle);
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this level dirty and also invalidates both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutTitle.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any level has work. layoutEmpty is checked only when neither
        // this level nor the title has any.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutEmpty.hasPendingBindings()) {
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
        // Every variable id is accepted without effect.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the local flag, then applies the title's pending bindings before the empty
            // view's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutEmpty);
    }
    /**
     * Starts as all ones. The constructor's invalidateAll sets it to 0x1, and executeBindings sets
     * it back to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
