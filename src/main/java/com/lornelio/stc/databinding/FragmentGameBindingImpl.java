/*
 * Maps the games layout into a four-slot array: the root LinearLayout at 0, the included
 * empty-state binding at 1, the refresh layout at 2 and the list at 3. It then passes them to the
 * parent. Each state call also reaches the child binding. invalidateAll invalidates it,
 * hasPendingBindings asks it when the local flag is clear, and executeBindings runs it after
 * clearing the local flag.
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

/** Binds layout/fragment_game.xml. */
public class FragmentGameBindingImpl extends FragmentGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include sits under the root view (slot 0), and the include takes slot 1, so the
        // id-mapped views start at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_simple_empty"},
            new int[] {1},
            new int[] {R.layout.layout_simple_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_games, 2);
        sViewsWithIds.put(R.id.games_list, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root, one include and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unpacks by slot: gamesList from slot 3, layoutEmpty from slot 1 and refreshGames from
        // slot 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (LayoutSimpleEmptyBinding) bindings[1]
            , (NestRefreshLayout) bindings[2]
            );
        // Links the included binding to this one as its child.
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the local flag to 0x1 and invalidates the child before scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Done before requestRebind so the child is also dirty when the rebind runs.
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
        // A dirty child alone is enough to report pending work.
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
        // Returns true for any id and stores nothing; no variables are read during binding.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings after the local flag has been reset.
        executeBindingsOn(layoutEmpty);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
