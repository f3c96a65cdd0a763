/*
 * Connects the views of fragment_mine to the fields of FragmentMineBinding. The public constructor
 * has mapBindings walk the inflated hierarchy into a 24-slot array, using sViewsWithIds to decide
 * which slot each view id lands in. The private constructor then casts those slots into the base
 * class. The layout declares no variables, so the dirty-flag methods only track whether the first
 * invalidation is still pending, and executeBindings writes nothing to the views.
 */
package com.lornelio.stc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelio.stc.R;

/** Binds layout/fragment_mine.xml. */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * The layout has no include tags, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids take slots 1 to 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.white_paper, 1);
        sViewsWithIds.put(R.id.mine_bg, 2);
        sViewsWithIds.put(R.id.mine_pool, 3);
        sViewsWithIds.put(R.id.start_mine, 4);
        sViewsWithIds.put(R.id.wait_block, 5);
        sViewsWithIds.put(R.id.wait_stc, 6);
        sViewsWithIds.put(R.id.receive, 7);
        sViewsWithIds.put(R.id.layout_info, 8);
        sViewsWithIds.put(R.id.coin_total, 9);
        sViewsWithIds.put(R.id.coin_circulate, 10);
        sViewsWithIds.put(R.id.block_height, 11);
        sViewsWithIds.put(R.id.total_hash_rate, 12);
        sViewsWithIds.put(R.id.hash_rate_benefit, 13);
        sViewsWithIds.put(R.id.block_time, 14);
        sViewsWithIds.put(R.id.my_hash_rate, 15);
        sViewsWithIds.put(R.id.my_miner_hash_rate, 16);
        sViewsWithIds.put(R.id.my_miner, 17);
        sViewsWithIds.put(R.id.more, 18);
        sViewsWithIds.put(R.id.miner_info, 19);
        sViewsWithIds.put(R.id.share, 20);
        sViewsWithIds.put(R.id.chat, 21);
        sViewsWithIds.put(R.id.mine_group, 22);
        sViewsWithIds.put(R.id.welfare, 23);
    }

    /**
     * The root ScrollView has no public field and is kept here only so its tag can be reset.
     */
    @NonNull
    private final ScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots are the root plus the 23 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bindings[11]
        // (R.id.block_height) is passed first. A swapped index would wire a field to another view
        // or throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[8]
            , (View) bindings[2]
            , (TextView) bindings[22]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, before setRootTag records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the framework to run executeBindings later. The lock
     * keeps this write consistent with hasPendingBindings and executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because only invalidateAll sets
     * the flags and only executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base was given a local field count of 0, so no observable is registered and every change
     * callback is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }



    /**
     * Reports success for any variable id and ignores the value, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Only resets the dirty flags; with no variables or expressions there is nothing to write to
     * the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones, but invalidateAll at the end of the constructor replaces it with 0x1,
     * because field initializers run right after the super call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
