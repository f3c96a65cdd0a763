/*
 * Binds the personal-settings layout. The title layout is included at slot 1, nine view ids fill
 * slots 2 to 10, and the root LinearLayout takes slot 0 of an eleven-slot array. Here the nested
 * binding is named titleLayout, and each lifecycle override forwards to it, so invalidation,
 * pending-work checks and binding execution cover both this binding and the title.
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

/** Binds layout/activity_personal_setting.xml. */
public class ActivityPersonalSettingBindingImpl extends ActivityPersonalSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven must equal the mapBindings size below; the include sits in the root (index 0) and
        // is inflated from R.layout.layout_title into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Rows and their content views take adjacent slots, such as layout_head_image at 2 and
        // head_image at 3. The constructor's casts depend on these numbers.
        sViewsWithIds.put(R.id.layout_head_image, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.layout_nick_name, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
        sViewsWithIds.put(R.id.layout_change_phone, 6);
        sViewsWithIds.put(R.id.account, 7);
        sViewsWithIds.put(R.id.layout_my_address, 8);
        sViewsWithIds.put(R.id.layout_change_gesture_pattern, 9);
        sViewsWithIds.put(R.id.quilt_login, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPersonalSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the include and nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (LayoutTitleBinding) bindings[1]
            );
        // Links titleLayout to this binding before invalidateAll calls into it.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child here means one call refreshes the title as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding's own flags are clear.
        if (titleLayout.hasPendingBindings()) {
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
        // Runs any pending work on titleLayout after the local flags are reset; this binding has
        // no expressions of its own.
        executeBindingsOn(titleLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
