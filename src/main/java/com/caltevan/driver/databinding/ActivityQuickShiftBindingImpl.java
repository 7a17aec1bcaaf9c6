/*
 * Binds the quick shift layout by finding its six id-tagged views and its root in an inflated tree
 * and passing them to the abstract base. A rebind does nothing beyond clearing a single dirty bit,
 * because the layout declares no variables or observed fields.
 */
package com.caltevan.driver.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.driver.R;

public class ActivityQuickShiftBindingImpl extends ActivityQuickShiftBinding {

    // Included layouts
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers for mapBindings; slot 0 is reserved for the root RelativeLayout.
        sViewsWithIds.put(R.id.quick_shift_title, 1);
        sViewsWithIds.put(R.id.quick_shift, 2);
        sViewsWithIds.put(R.id.quick_shift_line, 3);
        sViewsWithIds.put(R.id.quick_shift_time, 4);
        sViewsWithIds.put(R.id.quick_shift_record_title, 5);
        sViewsWithIds.put(R.id.quick_shift_records, 6);
    }

    // Normal Views
    private @NonNull
    final RelativeLayout mRoot;

    private long mDirtyFlags = -1;
    public ActivityQuickShiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityQuickShiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to match the base constructor's parameters: quick_shift_time is slot 4
        // but is the fifth view argument, after quick_shift_record_title (5) and
        // quick_shift_records (6).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.driver.view.widget.ChoiceView) bindings[3]
            , (com.caltevan.driver.view.widget.ChoiceView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.caltevan.driver.view.widget.ChoiceView) bindings[4]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, then requests a rebind, which schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // pending rebind is seen across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound here; clearing the flag is all a rebind does, and afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
