/*
 * Concrete binding for the charter layout. Its constructor walks the inflated tree once and
 * collects nine views into an array indexed by the table below. It then passes them to the parent
 * in field order. This binding keeps no variables and watches no fields, so rebinding only moves
 * mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings takes and clears it,
 * and hasPendingBindings reads it, all under this object's lock.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class FragmentCharterBindingImpl extends FragmentCharterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids fill slots 1 to 8.
        sViewsWithIds.put(R.id.charter_no_data, 1);
        sViewsWithIds.put(R.id.charter_date, 2);
        sViewsWithIds.put(R.id.charter_choice, 3);
        sViewsWithIds.put(R.id.charter_line, 4);
        sViewsWithIds.put(R.id.charter_state, 5);
        sViewsWithIds.put(R.id.charter_refresh, 6);
        sViewsWithIds.put(R.id.charter_refresh_text, 7);
        sViewsWithIds.put(R.id.charter_list, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCharterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array: the root at index 0 and the eight ids from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCharterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.driver.view.widget.DateTab) bindings[2]
            , (com.caltevan.driver.view.widget.IconText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.caltevan.driver.view.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.caltevan.driver.view.widget.IconText) bindings[5]
            );
        // The root RelativeLayout has no field in the parent class, so this class keeps it itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        // Leaves the binding pending from construction, so hasPendingBindings returns true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any nonzero value counts
                // as pending.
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
        // Reports success for any variable id without storing anything.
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
            // The read and the reset happen in one locked step, so an invalidateAll from another
            // thread cannot land between them and be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
