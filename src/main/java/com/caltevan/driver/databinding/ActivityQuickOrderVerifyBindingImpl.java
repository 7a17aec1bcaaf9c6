/*
 * Fills the abstract binding for the quick order verify layout with the views found in an inflated
 * tree, and keeps a dirty-flag word that the base class's rebinding cycle reads and clears. The
 * layout declares no variables or observed fields, so a rebind only resets the flag.
 */
package com.caltevan.driver.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.driver.R;

public class ActivityQuickOrderVerifyBindingImpl extends ActivityQuickOrderVerifyBinding {

    // Included layouts
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings builds; slot 0 is kept for
        // the root, so these slots start at 1.
        sViewsWithIds.put(R.id.tb_title, 1);
        sViewsWithIds.put(R.id.iv_result, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.tv_order_no, 4);
        sViewsWithIds.put(R.id.tv_line_name, 5);
        sViewsWithIds.put(R.id.tv_shift_time, 6);
        sViewsWithIds.put(R.id.tv_passenger_name, 7);
        sViewsWithIds.put(R.id.tv_passenger_card, 8);
    }

    // Normal Views
    private @NonNull
    final RelativeLayout mRoot;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1;
    public ActivityQuickOrderVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQuickOrderVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Converts slot numbers into constructor positions; for example, tv_order_no was
        // registered as 4, so bindings[4] is cast and passed as tvOrderNo.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings relied on; setRootTag then links this binding to the
        // root view so it can be looked up from that view later.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
}
