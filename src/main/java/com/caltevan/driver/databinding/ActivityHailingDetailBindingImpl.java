/*
 * Binds the hailing detail layout to its sixteen id-bearing views, with no layout variables to
 * evaluate. The public constructor walks the inflated tree once into an array, and the private one
 * hands the cast entries to the parent. It then tags the root and requests a first binding pass.
 * The dirty-flag field records whether that pass is still pending, and every read or write of it
 * happens under the instance lock.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class ActivityHailingDetailBindingImpl extends ActivityHailingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.online_detail_title, 1);
        sViewsWithIds.put(R.id.tv_order_tips, 2);
        sViewsWithIds.put(R.id.online_detail_layout, 3);
        sViewsWithIds.put(R.id.online_detail_icon, 4);
        sViewsWithIds.put(R.id.online_detail_passenger, 5);
        sViewsWithIds.put(R.id.online_detail_call, 6);
        sViewsWithIds.put(R.id.online_detail_time, 7);
        sViewsWithIds.put(R.id.it_user_count, 8);
        sViewsWithIds.put(R.id.iv_carpool_type, 9);
        sViewsWithIds.put(R.id.online_detail_start, 10);
        sViewsWithIds.put(R.id.online_detail_end, 11);
        sViewsWithIds.put(R.id.online_detail_result, 12);
        sViewsWithIds.put(R.id.tv_qrcode_pay, 13);
        sViewsWithIds.put(R.id.tv_notice_pay, 14);
        sViewsWithIds.put(R.id.online_detail_main, 15);
        sViewsWithIds.put(R.id.online_detail_service, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHailingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root at slot 0 plus the sixteen ids registered above. Adding
        // an id means raising this count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHailingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. The first
        // view passed is slot 8 (it_user_count) and the last is slot 13 (tv_qrcode_pay), so
        // reordering either list hands views to the wrong fields. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.caltevan.driver.view.widget.IconText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.caltevan.driver.view.widget.IconText) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (com.caltevan.driver.view.widget.IconText) bindings[16]
            , (com.caltevan.driver.view.widget.IconText) bindings[10]
            , (com.caltevan.driver.view.widget.IconText) bindings[7]
            , (com.caltevan.driver.view.widget.Title) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried while mapBindings read the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. This replaces the
                // all-ones initial value, since the field initializer runs before this constructor
                // body calls invalidateAll.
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
        // There are no expressions, so a pass only clears the flags, and hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
