/*
 * Supplies the concrete binding for the quick sale layout. A static table maps thirty-four view
 * ids to slots 1 to 34, mapBindings fills a 35-slot array from the inflated tree, and the private
 * constructor hands each slot to its typed parent field. The layout has no variables, includes or
 * observed fields, so the dirty flags carry only the invalidateAll bit and executeBindings merely
 * clears it. As a result, hasPendingBindings reports true from construction until the first pass
 * runs.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivitySaleQuickBindingImpl extends ActivitySaleQuickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, so mapBindings receives null for the includes argument.
        sIncludes = null;
        // Slot 0 is left out of the table and kept for the root, which the constructor reads from
        // bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.quick_sale_title, 2);
        sViewsWithIds.put(R.id.quick_sale_line, 3);
        sViewsWithIds.put(R.id.tv_line, 4);
        sViewsWithIds.put(R.id.v_line_tag, 5);
        sViewsWithIds.put(R.id.tv_line_tag, 6);
        sViewsWithIds.put(R.id.iv_next, 7);
        sViewsWithIds.put(R.id.quick_sale_shift, 8);
        sViewsWithIds.put(R.id.quick_sale_on_point, 9);
        sViewsWithIds.put(R.id.quick_sale_off_point, 10);
        sViewsWithIds.put(R.id.quick_sale_count, 11);
        sViewsWithIds.put(R.id.v_ticket_info, 12);
        sViewsWithIds.put(R.id.v_add_info, 13);
        sViewsWithIds.put(R.id.tv_add_title, 14);
        sViewsWithIds.put(R.id.tv_add_tips, 15);
        sViewsWithIds.put(R.id.tv_add_menu, 16);
        sViewsWithIds.put(R.id.rv_content, 17);
        sViewsWithIds.put(R.id.v_split_bar, 18);
        sViewsWithIds.put(R.id.v_add_action, 19);
        sViewsWithIds.put(R.id.tv_add_passenger, 20);
        sViewsWithIds.put(R.id.v_split_action, 21);
        sViewsWithIds.put(R.id.tv_add_child, 22);
        sViewsWithIds.put(R.id.quick_sale_phone, 23);
        sViewsWithIds.put(R.id.v_discount, 24);
        sViewsWithIds.put(R.id.v_discount_line, 25);
        sViewsWithIds.put(R.id.v_ticket_discount, 26);
        sViewsWithIds.put(R.id.tv_price_add, 27);
        sViewsWithIds.put(R.id.tv_price_discount, 28);
        sViewsWithIds.put(R.id.et_discount, 29);
        sViewsWithIds.put(R.id.tv_discount_tips, 30);
        sViewsWithIds.put(R.id.quick_sale_way, 31);
        sViewsWithIds.put(R.id.layout_sale_pay, 32);
        sViewsWithIds.put(R.id.quick_sale_price, 33);
        sViewsWithIds.put(R.id.quick_sale_submit, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySaleQuickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers the root plus slots 1 to 34; it must stay above the highest index in
        // sViewsWithIds, or mapBindings would write past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivitySaleQuickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange returns false. The casts follow the parent
        // constructor's parameter order, not slot order; for example, etDiscount comes first from
        // slot 29 and ivNext second from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[32]
            , (com.tencent.tencentmap.mapsdk.maps.MapView) bindings[1]
            , (com.caltevan.driver.view.widget.ChoiceView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.driver.view.widget.ChoiceView) bindings[10]
            , (com.caltevan.driver.view.widget.ChoiceView) bindings[9]
            , (com.caltevan.driver.view.widget.ClearEditText) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (com.caltevan.driver.view.widget.ChoiceView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (com.caltevan.driver.view.widget.Title) bindings[2]
            , (com.caltevan.driver.view.widget.ChoiceView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // The root has no entry in the id table, so it is kept privately here instead of as a
        // parent field, and its lookup tag is then cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can return it.
        setRootTag(root);
        // Runs after all fields are set; it marks the invalidateAll bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single invalidateAll bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag, then false until the
            // next invalidateAll.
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
            // With no expressions in the layout, clearing the flag is the whole pass, and it is
            // what turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
