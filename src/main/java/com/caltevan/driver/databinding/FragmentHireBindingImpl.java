/*
 * Fills the fragment_hire binding's view fields from an inflated tree. mapBindings places the
 * eleven views that have ids into a 12-slot array using sViewsWithIds. The private constructor
 * casts each slot to its widget type in the superclass's parameter order and keeps slot 0 as the
 * root RelativeLayout. The layout declares no variables, so executeBindings writes nothing to
 * views. It only clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class FragmentHireBindingImpl extends FragmentHireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 each go to one id. Slot 0 has no entry and is taken as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charter_no_data, 1);
        sViewsWithIds.put(R.id.no_data, 2);
        sViewsWithIds.put(R.id.charter_protocolcheck, 3);
        sViewsWithIds.put(R.id.checkprotocol, 4);
        sViewsWithIds.put(R.id.charter_date, 5);
        sViewsWithIds.put(R.id.charter_choice, 6);
        sViewsWithIds.put(R.id.charter_line, 7);
        sViewsWithIds.put(R.id.charter_state, 8);
        sViewsWithIds.put(R.id.charter_refresh, 9);
        sViewsWithIds.put(R.id.charter_refresh_text, 10);
        sViewsWithIds.put(R.id.charter_list, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentHireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // charter_choice sits at slot 6, and charterChoice is the first view parameter, so
        // bindings[6] comes first. If a slot here held a view of another widget type, the cast
        // would throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.caltevan.driver.view.widget.DateTab) bindings[5]
            , (com.caltevan.driver.view.widget.IconText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.driver.view.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.caltevan.driver.view.widget.IconText) bindings[8]
            , (com.caltevan.driver.view.widget.IconText) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared after mapBindings has read it. setRootTag then records
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings returns true straight after
        // construction until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }
}
