package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

/**
 * Finds the address-choice views in one pass over the inflated tree, passes them to the base class
 * and tracks a single dirty bit. Nine view ids map to slots 1 to 9 of the array that mapBindings
 * fills. Slot 0 is the root, which here is the container field itself, so no separate root field
 * is kept. With no variables or expressions, executeBindings only clears the flag that the
 * constructor's invalidateAll set.
 */
public class ViewAddressChoiceBindingImpl extends ViewAddressChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slots must agree with the casts in the private constructor. For example,
        // iv_cur_place_state is slot 4, and bindings[4] becomes ivCurPlaceState.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_more, 1);
        sViewsWithIds.put(R.id.tv_cur_place_tag, 2);
        sViewsWithIds.put(R.id.v_cur_place, 3);
        sViewsWithIds.put(R.id.iv_cur_place_state, 4);
        sViewsWithIds.put(R.id.tv_cur_place_title, 5);
        sViewsWithIds.put(R.id.tv_cur_place_address, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.tv_place_tag, 8);
        sViewsWithIds.put(R.id.rv_content, 9);
    }

    private long mDirtyFlags = -1L;
    public ViewAddressChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewAddressChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[7]
            );
        // The container is the root, so this clears the tag that mapBindings read from it before
        // setRootTag records this binding on the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which resets mDirtyFlags to 0 so that
        // hasPendingBindings turns false.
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
