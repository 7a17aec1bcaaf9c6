/*
 * Concrete binding for activity_pay_online: a static table gives each id'd view a slot,
 * mapBindings fills an array with those views, and the private constructor casts them into the
 * parent's fields. A dirty flag, guarded by the instance lock, drives the data binding rebind
 * cycle. No variables or observable fields are held here, so a rebind has nothing to evaluate and
 * only clears the flag.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class ActivityPayOnlineBindingImpl extends ActivityPayOnlineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the fourteen ids take slots 1 to 14 and mapBindings is
        // asked for an array of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_hailing_pay_title, 1);
        sViewsWithIds.put(R.id.v_hailing_pay_work_bottom, 2);
        sViewsWithIds.put(R.id.tv_hailing_pay_stop_listen, 3);
        sViewsWithIds.put(R.id.v_hailing_pay_slide_content, 4);
        sViewsWithIds.put(R.id.v_hailing_pay_slide_bg, 5);
        sViewsWithIds.put(R.id.tv_hailing_pay_slide_text, 6);
        sViewsWithIds.put(R.id.v_hailing_pay_slide_complete_bg, 7);
        sViewsWithIds.put(R.id.tv_hailing_pay_map_tips, 8);
        sViewsWithIds.put(R.id.v_hailing_pay_price, 9);
        sViewsWithIds.put(R.id.rv_hailing_pay_content, 10);
        sViewsWithIds.put(R.id.v_hailing_pay_high_price, 11);
        sViewsWithIds.put(R.id.v_hailing_pay_road_price, 12);
        sViewsWithIds.put(R.id.v_hailing_pay_park_price, 13);
        sViewsWithIds.put(R.id.v_hailing_pay_other_price, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPayOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be found before the parent constructor runs, so the lookup is done inside
        // the argument list of this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPayOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // R.id.v_hailing_pay_title maps to slot 1, so bindings[1] is cast to Title and becomes
        // vHailingPayTitle. A view whose class differs from its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.driver.view.widget.TextEditView) bindings[11]
            , (com.caltevan.driver.view.widget.TextEditView) bindings[14]
            , (com.caltevan.driver.view.widget.TextEditView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.caltevan.driver.view.widget.TextEditView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.caltevan.driver.view.widget.SlideLayout) bindings[4]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so a later lookup on the same view finds this instance
        // rather than building another.
        setRootTag(root);
        // Schedules a first pass, so hasPendingBindings reports true until it runs.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
