/*
 * Fills the fragment_quick binding's view fields from an inflated tree. mapBindings places the
 * twelve views that have ids into a 13-slot array by way of sViewsWithIds. The private constructor
 * casts each slot to its widget type in the superclass's parameter order and keeps slot 0 as the
 * root RelativeLayout. With no variables, executeBindings writes nothing to views and only clears
 * mDirtyFlags, which invalidateAll sets and hasPendingBindings reads.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class FragmentQuickBindingImpl extends FragmentQuickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 each go to one id. Slot 0 has no entry and is taken as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quick_no_data, 1);
        sViewsWithIds.put(R.id.no_data, 2);
        sViewsWithIds.put(R.id.quick_protocolcheck, 3);
        sViewsWithIds.put(R.id.checkprotocol, 4);
        sViewsWithIds.put(R.id.quick_date, 5);
        sViewsWithIds.put(R.id.quick_choice, 6);
        sViewsWithIds.put(R.id.quick_buttom, 7);
        sViewsWithIds.put(R.id.quick_line, 8);
        sViewsWithIds.put(R.id.quick_state, 9);
        sViewsWithIds.put(R.id.quick_refresh, 10);
        sViewsWithIds.put(R.id.quick_refresh_text, 11);
        sViewsWithIds.put(R.id.quick_list, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentQuickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentQuickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // checkprotocol is stored at slot 4 and is the first view parameter, so bindings[4] comes
        // first. quick_choice at slot 6 is fourth. A slot holding another widget type would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.caltevan.driver.view.widget.IconText) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.caltevan.driver.view.widget.DateTab) bindings[5]
            , (com.caltevan.driver.view.widget.IconText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.driver.view.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.caltevan.driver.view.widget.IconText) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it, before setRootTag records
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings reports true until the scheduled pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending. One bit covers the layout since
                // there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the pending state, since there are no expressions to apply to
            // views.
            mDirtyFlags = 0;
        }
    }
}
