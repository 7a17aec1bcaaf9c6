/*
 * Concrete binding for activity_pay_result: a static id-to-slot table lets mapBindings collect the
 * seven views plus the root, and the private constructor casts them into the parent's fields. A
 * lock-guarded dirty flag tracks whether a rebind is pending. No data is bound, so each pass just
 * clears the flag.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class ActivityPayResultBindingImpl extends ActivityPayResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 hold these ids and slot 0 holds the root, giving the array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_state_title, 1);
        sViewsWithIds.put(R.id.pay_state_icon, 2);
        sViewsWithIds.put(R.id.pay_state_text, 3);
        sViewsWithIds.put(R.id.pay_state_tip, 4);
        sViewsWithIds.put(R.id.pay_state_price, 5);
        sViewsWithIds.put(R.id.pay_success_continue, 6);
        sViewsWithIds.put(R.id.pay_success_to_main, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.pay_state_icon maps to slot 2, so bindings[2], cast to ImageView, is the first
        // argument, payStateIcon. The rest likewise follow field names, not slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
