/*
 * Connects the views of the hailing statistics layout to typed fields. The public constructor has
 * mapBindings walk the root view into a 39-slot array, placing each view that has an id at the
 * slot given in sViewsWithIds. The private constructor then casts those slots to concrete widget
 * types for the superclass and keeps the two root containers in fields of its own. The layout
 * binds no variables or observables, so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class FragmentHailingStatsBindingImpl extends FragmentHailingStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Every slot from 2 to 38 appears exactly once below. Slots 0 and 1 have no id entry here
        // and are read as the two root containers in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_number, 20);
        sViewsWithIds.put(R.id.tv_amount_total, 17);
        sViewsWithIds.put(R.id.tv_amount_in, 18);
        sViewsWithIds.put(R.id.tv_amount_rank, 21);
        sViewsWithIds.put(R.id.v_order_tel, 25);
        sViewsWithIds.put(R.id.tv_order_tel_count, 26);
        sViewsWithIds.put(R.id.v_order_tel_split, 24);
        sViewsWithIds.put(R.id.tv_seg_two, 22);
        sViewsWithIds.put(R.id.tv_orders_rank, 23);
        sViewsWithIds.put(R.id.tv_order_invalid_rank, 27);
        sViewsWithIds.put(R.id.tv_seg, 19);
        sViewsWithIds.put(R.id.tv_week, 12);
        sViewsWithIds.put(R.id.tv_last_week, 13);
        sViewsWithIds.put(R.id.tv_month, 14);
        sViewsWithIds.put(R.id.tv_self_month, 15);
        sViewsWithIds.put(R.id.v_no_rank, 2);
        sViewsWithIds.put(R.id.v_balance, 3);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.tv_driver_balance_date, 4);
        sViewsWithIds.put(R.id.tv_driver_balance_apply, 9);
        sViewsWithIds.put(R.id.tv_balance_icon, 6);
        sViewsWithIds.put(R.id.tv_balance_notice, 8);
        sViewsWithIds.put(R.id.tv_balance_can, 7);
        sViewsWithIds.put(R.id.v_rank, 16);
        sViewsWithIds.put(R.id.v_rank_tag, 11);
        sViewsWithIds.put(R.id.v_rank_header, 29);
        sViewsWithIds.put(R.id.tv_rank_type, 30);
        sViewsWithIds.put(R.id.v_rank_recent, 10);
        sViewsWithIds.put(R.id.tv_driver_rank, 32);
        sViewsWithIds.put(R.id.tv_driver_rank_value, 33);
        sViewsWithIds.put(R.id.tv_driver_rank_type, 34);
        sViewsWithIds.put(R.id.tv_rank_time, 31);
        sViewsWithIds.put(R.id.tv_hailing_stats_rank, 28);
        sViewsWithIds.put(R.id.rv_refresh, 35);
        sViewsWithIds.put(R.id.refresh_text, 36);
        sViewsWithIds.put(R.id.rv_list, 37);
        sViewsWithIds.put(R.id.tv_click_list, 38);
    }
    // views
    @NonNull
    private final LinearLayout rootLinear;
    @NonNull
    private final RelativeLayout rootRelative;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentHailingStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array length, slots 0 through 38. mapBindings must finish first because every
        // field is cast out of its result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentHailingStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, tv_balance is stored at slot 5 above, so bindings[5] is cast to TextView and
        // passed as the eighth view. The 0 is the count of observed local fields, which matches
        // onFieldChange tracking none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (com.caltevan.driver.view.widget.SwipeRefreshLayout) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.rootLinear = (android.widget.LinearLayout) bindings[0];
        // These containers have no id entry, so mapBindings located them by their tag. The tag is
        // cleared once the view is held in a field.
        this.rootLinear.setTag(null);
        this.rootRelative = (android.widget.RelativeLayout) bindings[1];
        this.rootRelative.setTag(null);
        // Records this binding on the root view so the view can later be mapped back to this
        // instance.
        setRootTag(root);
        // Starts the binding in the pending state and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. With no variables there is only this one
                // bit to set.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here, so
        // several invalidations before that frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state. There are no binding expressions, so no view is
            // written during the pass.
            mDirtyFlags = 0;
        }
    }
}
