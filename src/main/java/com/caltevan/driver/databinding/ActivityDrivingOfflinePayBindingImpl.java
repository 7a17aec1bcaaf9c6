/*
 * Concrete binding for the activity_driving_offline_pay layout with a ConstraintLayout root. The
 * public constructor has mapBindings place the root and 18 id-bearing views into a 19-slot array,
 * and the private constructor casts each slot and passes it to the parent's fields in parameter
 * order. The layout holds no variables or observed fields, so the rebind cycle only sets
 * mDirtyFlags to 1 in invalidateAll and back to 0 in executeBindings, with hasPendingBindings
 * reading that flag under the same lock.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityDrivingOfflinePayBindingImpl extends ActivityDrivingOfflinePayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only this layout's own views are mapped.
        sIncludes = null;
        // Maps each view id to a slot in the bindings array, starting at 1 because slot 0 is the
        // root; changing a number requires changing the matching cast index in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.load_view, 2);
        sViewsWithIds.put(R.id.v_content, 3);
        sViewsWithIds.put(R.id.tv_pay_tips, 4);
        sViewsWithIds.put(R.id.v_fee, 5);
        sViewsWithIds.put(R.id.tv_pay_hint, 6);
        sViewsWithIds.put(R.id.tv_pay_amount, 7);
        sViewsWithIds.put(R.id.iv_pay_code, 8);
        sViewsWithIds.put(R.id.v_refresh, 9);
        sViewsWithIds.put(R.id.iv_refresh, 10);
        sViewsWithIds.put(R.id.tv_refresh, 11);
        sViewsWithIds.put(R.id.tv_pay_method_tips, 12);
        sViewsWithIds.put(R.id.v_pay_wechat, 13);
        sViewsWithIds.put(R.id.iv_wechat, 14);
        sViewsWithIds.put(R.id.tv_pay_wechat, 15);
        sViewsWithIds.put(R.id.v_pay_alipay, 16);
        sViewsWithIds.put(R.id.iv_alipay, 17);
        sViewsWithIds.put(R.id.tv_pay_alipay, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Begins with all bits set and becomes 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityDrivingOfflinePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots hold the root and the 18 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDrivingOfflinePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order rather than numeric order: ivAlipay comes
        // from slot 17 because R.id.iv_alipay was mapped to 17, and vRefresh from slot 9; zero
        // local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.caltevan.driver.view.widget.LoadView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.loopeer.shadow.ShadowView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root, then setRootTag(root) attaches this binding to the root view
        // so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards mDirtyFlags in hasPendingBindings and executeBindings, so the
        // flag never changes mid-check; requestRebind is called after releasing it.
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
        // No variable id is stored; the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flag makes hasPendingBindings report false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
