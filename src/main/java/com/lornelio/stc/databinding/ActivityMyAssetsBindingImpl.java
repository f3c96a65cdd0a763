/*
 * Binds the assets layout by mapping six view ids into slots 1 to 6 of a seven-slot array, with
 * the root LinearLayout in slot 0, then passing the typed views to ActivityMyAssetsBinding. The
 * object has no variables or observed fields. Its only state is a dirty-flag long that
 * invalidateAll sets to 1, executeBindings resets to 0 and hasPendingBindings tests, each under
 * the instance lock.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lornelio.stc.R;

/** Binds layout/activity_my_assets.xml. */
public class ActivityMyAssetsBindingImpl extends ActivityMyAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number here is the index the private constructor casts; for example
        // R.id.tab_layout maps to 5 and is cast to SlidingTabLayout. A mismatch surfaces as a
        // ClassCastException during construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.view_assets, 2);
        sViewsWithIds.put(R.id.account_balance, 3);
        sViewsWithIds.put(R.id.revenue_expenditure, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (SlidingTabLayout) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ViewPager) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind pass, which clears the flag set here.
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every read and write of this field happens inside synchronized(this), so callers of
     * invalidateAll and the rebind pass share one lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
