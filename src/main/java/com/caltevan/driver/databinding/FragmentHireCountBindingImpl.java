/*
 * Binds the fragment_hire_count views to the fields of FragmentHireCountBinding. Here the root
 * view itself is the StickyNavLayout field, taken from slot 0, while its three descendants with
 * ids fill slots 1 to 3, so no separate root field is kept. With no variables or observable
 * fields, the dirty-flag cycle only tracks whether a rebind is scheduled.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class FragmentHireCountBindingImpl extends FragmentHireCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 has no id entry because it is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stats_charter_head_view, 1);
        sViewsWithIds.put(R.id.stats_charter_order, 2);
        sViewsWithIds.put(R.id.stats_charter_list, 3);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentHireCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the StickyNavLayout root at 0 and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHireCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to statsCharterSticky. This works because the root is that widget type,
        // and a different root would fail the cast here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.driver.view.widget.StickyNavLayout) bindings[0]
            );
        // Reads the field the superclass constructor has already assigned, and clears the root's
        // plain tag once mapBindings is done with it.
        this.statsCharterSticky.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, since there are no variables with flags of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending state, and no view is touched.
            mDirtyFlags = 0;
        }
    }
}
