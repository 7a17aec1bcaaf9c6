/*
 * Concrete binding for fragment_hailing_order_tab. mapBindings fills a five-slot array from the
 * root; the private constructor casts the slots to the four view fields and keeps slot 0 as the
 * RelativeLayout root. mDirtyFlags, guarded by the instance lock, is the only state. It is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, and no view values are
 * ever written.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

public class FragmentHailingOrderTabBindingImpl extends FragmentHailingOrderTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indexes the private constructor casts. For example,
        // R.id.rv_refresh maps to slot 2, which becomes rvRefresh, and the entry keyed by a
        // literal integer fills slot 4, which becomes rvContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_no_data, 1);
        sViewsWithIds.put(R.id.rv_refresh, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(2131297253, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentHailingOrderTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHailingOrderTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        // The root must be a RelativeLayout for this cast to succeed. Its tag is cleared after
        // mapping, and setRootTag records this binding on the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one binding pass right after construction.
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
        // Only the dirty flag is reset here, so a pass leaves every view as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
