/*
 * Concrete binding for the activity_driving_map layout. The public constructor has mapBindings
 * collect the root and the 15 id-bearing views into a 16-slot array, and the private constructor
 * casts each slot and hands it to the parent's final fields. With no variables and no observed
 * fields, the rebind cycle only moves mDirtyFlags between 1, set by invalidateAll, and 0, cleared
 * by executeBindings, while hasPendingBindings reads it under the same lock.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityDrivingMapBindingImpl extends ActivityDrivingMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing beyond this layout to resolve.
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 holds the root, so numbering
        // starts at 1, and each number must match the index cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_title, 1);
        sViewsWithIds.put(R.id.v_map_navi, 2);
        sViewsWithIds.put(R.id.v_work_bottom, 3);
        sViewsWithIds.put(R.id.tv_navi, 4);
        sViewsWithIds.put(R.id.tv_driving_pre_ensure, 5);
        sViewsWithIds.put(R.id.v_slide_driving, 6);
        sViewsWithIds.put(R.id.v_slide_bg, 7);
        sViewsWithIds.put(R.id.tv_slide_text, 8);
        sViewsWithIds.put(R.id.v_slide_complete_bg, 9);
        sViewsWithIds.put(R.id.online_navi_detail, 10);
        sViewsWithIds.put(R.id.v_online_navi_call, 11);
        sViewsWithIds.put(R.id.iv_call, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
        sViewsWithIds.put(R.id.tv_start_address, 14);
        sViewsWithIds.put(R.id.tv_stop_address, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll at once replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDrivingMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root plus the 15 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDrivingMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivCall comes from slot 12
        // because R.id.iv_call was mapped to 12, and a zero local field count means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.driver.view.widget.IconText) bindings[14]
            , (com.caltevan.driver.view.widget.IconText) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (com.caltevan.driver.view.widget.SlideLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared before setRootTag(root) attaches this binding to the root view, so
        // the view can later be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch
        // under the same monitor; requestRebind is called only after the lock is released.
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
            // Stores nothing for any variableId and returns true in every case.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to write into views, executing only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
