/*
 * Binds the message room layout, which includes the title layout. The static tables place the
 * include in slot 1 and four views with ids in slots 2 to 5, and slot 0 is the root LinearLayout.
 * Each lifecycle override also forwards to the nested title binding, so invalidating, checking for
 * pending work and executing bindings cover both bindings.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;
import com.lornelio.stc.R;

/** Binds layout/activity_message_room.xml. */
public class ActivityMessageRoomBindingImpl extends ActivityMessageRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six matches the mapBindings array size. setIncludes says that, inside the slot-0 view,
        // an include tagged "layout_title" goes to slot 1 and is inflated from
        // R.layout.layout_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_message, 2);
        sViewsWithIds.put(R.id.messages, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.send, 5);
    }

    public ActivityMessageRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMessageRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (LinearLayout) bindings[0]
            , (LayoutTitleBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (NestRefreshLayout) bindings[2]
            , (TextView) bindings[5]
            );
        // Registers the title binding as contained by this one before invalidateAll calls into it.
        setContainedBinding(this.layoutTitle);
        // The root is the exposed layoutRoot field, so its tag is cleared through that field
        // rather than through a private root field.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so one call refreshes both bindings.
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
        // This binding's own flags are checked first; the child is asked only when they are clear.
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
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutTitle);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
