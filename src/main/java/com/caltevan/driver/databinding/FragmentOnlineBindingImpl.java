/*
 * Concrete binding for the online layout. One pass of mapBindings over the inflated tree fills a
 * 21-slot array. The constructor casts each slot to the type its parent field expects and passes
 * them in parameter order, and it keeps the private root RelativeLayout apart. With no variables
 * and no watched fields, rebinding is only bookkeeping on mDirtyFlags. That field is guarded by
 * this object's lock, so invalidateAll, hasPendingBindings and executeBindings see a consistent
 * value.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class FragmentOnlineBindingImpl extends FragmentOnlineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers are indexes into the bindings array read by the constructor. For example,
        // R.id.tv_time is put at 6, and bindings[6] is the argument that becomes tvTime.
        sViewsWithIds.put(R.id.v_map, 1);
        // Slot 2 is keyed by a literal id value rather than an R.id constant. Whatever view
        // carries that id is cast to the map view in the constructor, so the literal must equal
        // that view's id in the built resources.
        sViewsWithIds.put(2131296691, 2);
        sViewsWithIds.put(R.id.v_info_tag, 3);
        sViewsWithIds.put(R.id.v_tag, 4);
        sViewsWithIds.put(R.id.v_statistic, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_order_count, 7);
        sViewsWithIds.put(R.id.tv_order_amount, 8);
        sViewsWithIds.put(R.id.v_rank_tag, 9);
        sViewsWithIds.put(R.id.v_rank, 10);
        sViewsWithIds.put(R.id.tv_amount_rank, 11);
        sViewsWithIds.put(R.id.tv_orders_rank, 12);
        sViewsWithIds.put(R.id.tv_order_invalid_rank, 13);
        sViewsWithIds.put(R.id.v_pending_order, 14);
        sViewsWithIds.put(R.id.tv_pending_order, 15);
        sViewsWithIds.put(R.id.iv_location, 16);
        sViewsWithIds.put(R.id.onLine_car_slide_layout, 17);
        sViewsWithIds.put(R.id.onLine_car_set, 18);
        sViewsWithIds.put(R.id.onLine_car_slide, 19);
        sViewsWithIds.put(R.id.onLine_car_state, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 and the twenty ids above at 1 to 20. A view with none of these
        // ids is not captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (com.tencent.tencentmap.mapsdk.maps.MapView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (com.caltevan.driver.view.widget.SlideLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The root has no field in the parent class, so this class keeps it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts pending, so the first executeBindings pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because hasPendingBindings only tests for nonzero.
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
        // Returns true for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked block keeps a concurrent invalidateAll from
            // slipping between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
