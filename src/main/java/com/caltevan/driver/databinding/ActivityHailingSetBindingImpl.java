/*
 * Locates the six id-bearing views of the hailing settings layout and passes them to the parent in
 * its parameter order. It keeps a single dirty bit, under the instance lock, for a binding pass
 * that only clears that bit.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class ActivityHailingSetBindingImpl extends ActivityHailingSetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_set_switch, 1);
        sViewsWithIds.put(R.id.online_set_pre_switch, 2);
        sViewsWithIds.put(R.id.online_set_pre_layout, 3);
        sViewsWithIds.put(R.id.online_set_start_time, 4);
        sViewsWithIds.put(R.id.online_set_end_time, 5);
        // Slots 1 to 6 follow the root's slot 0, and the array length 7 below depends on them.
        sViewsWithIds.put(R.id.online_set_save, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHailingSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHailingSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's, not slot order. The first argument is slot 5
        // (online_set_end_time) and the last is slot 1 (online_set_switch).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.driver.view.widget.SwitchView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.driver.view.widget.SwitchView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to one bit and requests a rebind, so hasPendingBindings reports true until
        // the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
