/*
 * Builds the personal-page binding by mapping the ScrollView root and twelve id-tagged views into
 * a thirteen-slot array, then passing the twelve views to the parent. With no variables or
 * observed fields, the only state is a dirty flag. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.stc.R;

/** Binds layout/fragment_me.xml. */
public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids take slots 1 to 12 in layout order, from the head container
        // down to the about row.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head, 1);
        sViewsWithIds.put(R.id.head_image, 2);
        sViewsWithIds.put(R.id.nick_name, 3);
        sViewsWithIds.put(R.id.account_number, 4);
        sViewsWithIds.put(R.id.view_assets, 5);
        sViewsWithIds.put(R.id.account_balance, 6);
        sViewsWithIds.put(R.id.assets_more, 7);
        sViewsWithIds.put(R.id.view_exchange_record, 8);
        sViewsWithIds.put(R.id.view_real_name_authentication, 9);
        sViewsWithIds.put(R.id.view_personal_settings, 10);
        sViewsWithIds.put(R.id.view_feedback, 11);
        sViewsWithIds.put(R.id.view_about_us, 12);
    }

    @NonNull
    private final ScrollView mboundView0;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus twelve id-mapped views; a wrong count would leave slots
        // out of range for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its id's slot, so accountBalance (first parameter) comes from
        // slot 6 and viewHead from slot 1; changing the id map means reordering these casts too.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // The root is kept locally as a ScrollView; the parent has no field for it.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so this binding can be retrieved from the view.
        setRootTag(root);
        // Narrows the all-bits initial flags to 0x1 and schedules the first rebind.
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
        // Accepts any variable id without storing it, since executeBindings reads nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll runs; reset to 0 by executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
