/*
 * Builds the charter count binding by mapping the inflated tree into a four-slot array and handing
 * the slots to the parent. Unlike the charter and online bindings, slot 0, the root, is itself a
 * public field. No variables or watched fields exist, so only the dirty flag moves: invalidateAll
 * sets it, hasPendingBindings reports it, and executeBindings takes and clears it.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class FragmentCharterCountBindingImpl extends FragmentCharterCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 1 to 3, and the root takes slot 0.
        sViewsWithIds.put(R.id.stats_charter_head_view, 1);
        sViewsWithIds.put(R.id.stats_charter_order, 2);
        sViewsWithIds.put(R.id.stats_charter_list, 3);
    }

    public FragmentCharterCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: one for the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCharterCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.driver.view.widget.StickyNavLayout) bindings[0]
            );
        // The root is reached through the inherited statsCharterSticky field, so its tag is
        // cleared there rather than through a private field.
        this.statsCharterSticky.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending until executeBindings resets it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though none is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flag under the lock that invalidateAll also takes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
