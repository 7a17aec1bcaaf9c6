/*
 * Builds the change-password binding from an inflated tree. mapBindings fills six slots by id, and
 * the private constructor casts slots 1 to 5 into the base fields and slot 0 into the root
 * LinearLayout. The layout has no variables or observed fields, so a rebind only clears the dirty
 * flag.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds a slot for each view id, with 0 left for the root; the array size passed to
     * mapBindings is the highest slot plus one, which is 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.change_password_title, 1);
        sViewsWithIds.put(R.id.change_password_old, 2);
        sViewsWithIds.put(R.id.change_password_input, 3);
        sViewsWithIds.put(R.id.change_password_again, 4);
        sViewsWithIds.put(R.id.change_password_click, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow alphabetical field order: changePasswordAgain takes bindings[4], the slot
        // of change_password_again, while changePasswordOld takes bindings[2].
        super(bindingComponent, root, 0
            , (com.caltevan.driver.view.widget.ClearEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.caltevan.driver.view.widget.ClearEditText) bindings[3]
            , (com.caltevan.driver.view.widget.ClearEditText) bindings[2]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags from their all-ones start to 1 and schedules the first rebind.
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
        // Holds the lock so that a flag cleared by a rebind on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and keeps nothing, since there are no variables to set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
