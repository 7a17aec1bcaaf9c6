/*
 * Locates the nineteen id-bearing views of the hailing map layout and passes them to the parent in
 * its parameter order. It keeps the root as a private field and tracks one dirty bit for a binding
 * pass that only clears that bit, since the layout declares no variables.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class ActivityHailingMapBindingImpl extends ActivityHailingMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onLine_map_title, 1);
        sViewsWithIds.put(R.id.online_navi_layout, 2);
        sViewsWithIds.put(R.id.v_work_bottom, 3);
        sViewsWithIds.put(R.id.tv_stop_listen, 4);
        sViewsWithIds.put(R.id.v_slide_content, 5);
        sViewsWithIds.put(R.id.v_slide_bg, 6);
        sViewsWithIds.put(R.id.tv_slide_text, 7);
        sViewsWithIds.put(R.id.tv_slide_right_text, 8);
        sViewsWithIds.put(R.id.v_slide_complete_bg, 9);
        sViewsWithIds.put(R.id.tv_order_tips, 10);
        sViewsWithIds.put(R.id.v_order_detail, 11);
        sViewsWithIds.put(R.id.online_navi_detail, 12);
        sViewsWithIds.put(R.id.v_online_navi_call, 13);
        sViewsWithIds.put(R.id.online_navi_call, 14);
        sViewsWithIds.put(R.id.online_navi_passenger, 15);
        sViewsWithIds.put(R.id.online_time, 16);
        sViewsWithIds.put(R.id.online_navi_start, 17);
        sViewsWithIds.put(R.id.online_navi_end, 18);
        // Slots 1 to 19 follow the root's slot 0. Each id must be unique, and the id spelled
        // onLine_map_title must match the layout's id exactly.
        sViewsWithIds.put(R.id.fb_view, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHailingMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus the nineteen registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHailingMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's parameter order, not slot order. The first argument is slot 19
        // (fb_view) and the last is slot 3 (v_work_bottom), so adding a view means editing the
        // map, this list and the count together.
        super(bindingComponent, root, 0
            , (com.caltevan.driver.view.widget.FeedbackView) bindings[19]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.caltevan.driver.view.widget.IconText) bindings[18]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (com.caltevan.driver.view.widget.IconText) bindings[17]
            , (com.caltevan.driver.view.widget.IconText) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.loopeer.shadow.ShadowView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (com.caltevan.driver.view.widget.SlideLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried while the tree was mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a lookup from that view returns this instance.
        setRootTag(root);
        // The initial all-ones flag value is replaced by a single bit here, and a rebind is
        // requested.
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
        // Nothing is stored, and true is returned for any id.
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
            // Clearing the flag is the whole pass, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
