/*
 * Fills the fields of the carpool-pay binding from an inflated tree and keeps its root
 * RelativeLayout. The public constructor runs mapBindings once to collect the views into an array
 * indexed by sViewsWithIds. The private constructor then casts each slot to its field type. The
 * layout binds no variables and observes no fields, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one bit and never touches a view.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityCarpoolPayFixedBindingImpl extends ActivityCarpoolPayFixedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_carpool_pay_title, 1);
        sViewsWithIds.put(R.id.v_carpool_pay_detail, 2);
        sViewsWithIds.put(R.id.v_carpool_pay_time, 3);
        sViewsWithIds.put(R.id.v_carpool_pay_start, 4);
        sViewsWithIds.put(R.id.v_carpool_pay_end, 5);
        sViewsWithIds.put(R.id.v_carpool_pay_icon, 6);
        sViewsWithIds.put(R.id.tv_carpool_pay_passenger, 7);
        sViewsWithIds.put(R.id.tv_carpool_pay_tips, 8);
        sViewsWithIds.put(R.id.v_carpool_pay_content, 9);
        sViewsWithIds.put(R.id.v_carpool_pay_work_bottom, 10);
        sViewsWithIds.put(R.id.tv_carpool_pay_stop_listen, 11);
        sViewsWithIds.put(R.id.v_carpool_pay_slide, 12);
        sViewsWithIds.put(R.id.v_carpool_pay_slide_bg, 13);
        sViewsWithIds.put(R.id.tv_carpool_pay_slide_text, 14);
        sViewsWithIds.put(R.id.carpool_pay_slide_complete_bg, 15);
        sViewsWithIds.put(R.id.carpool_pay_map_tips, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCarpoolPayFixedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCarpoolPayFixedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's field order, so carpoolPayMapTips comes first
        // and reads bindings[16], the slot given to carpool_pay_map_tips. Renumbering a slot above
        // without changing it here stores the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.driver.view.widget.TextEditView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.lib.widget.TextImage) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.caltevan.driver.view.widget.SlideLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.caltevan.lib.widget.TextImage) bindings[4]
            , (com.caltevan.lib.widget.TextImage) bindings[3]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which one thread may set while a rebind on another thread
        // clears it.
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
        // Accepts any id without storing anything and reports success, as the layout declares no
        // variables.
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
