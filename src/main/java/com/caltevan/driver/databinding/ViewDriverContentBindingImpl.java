/*
 * Finds the driver-content views in one pass over the inflated tree and tracks one dirty bit.
 * Three view ids take slots 1 to 3 of the array that mapBindings fills, and slot 0 holds the root
 * LinearLayout, which is kept in its own private field. No variables are declared, so
 * executeBindings only clears the flag that the constructor's invalidateAll sets.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;

public class ViewDriverContentBindingImpl extends ViewDriverContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must agree with the casts in the private constructor: text 1, image 2, recycler 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.driver_comment_text_view, 1);
        sViewsWithIds.put(R.id.driver_comment_img, 2);
        sViewsWithIds.put(R.id.driver_comment_recycler_view, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ViewDriverContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewDriverContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root is not exposed by the base class, so it is kept here to clear the tag that
        // mapBindings read from it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, once all views and the root tag are set; until executeBindings runs,
        // hasPendingBindings reports true.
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
