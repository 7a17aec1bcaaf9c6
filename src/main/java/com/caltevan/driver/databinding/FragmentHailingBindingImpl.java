/*
 * Concrete binding for fragment_hailing. It finds the layout's views once and keeps the
 * ViewDataBinding rebinding cycle without writing any view values. The public constructor asks
 * mapBindings to walk the root and fill a 35-slot array guided by sViewsWithIds; the private
 * constructor then casts each slot to its field type and hands the views to the parent. After that
 * the only state is mDirtyFlags, guarded by the instance lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.FeedbackView;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SlideLayout;
import com.loopeer.shadow.ShadowView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class FragmentHailingBindingImpl extends FragmentHailingBinding {

    /**
     * sIncludes is null, so mapBindings treats no child as an included layout with its own
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids use slots 1 to 34. For example, R.id.checkprotocol maps to 23, and the
        // private constructor reads bindings[23] as the IconText for checkprotocol. Entries keyed
        // by a literal integer work the same way, so a slot number must change here and in the
        // constructor together, or the cast there fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data, 1);
        sViewsWithIds.put(R.id.v_map, 2);
        sViewsWithIds.put(2131296863, 3);
        sViewsWithIds.put(R.id.v_top, 4);
        sViewsWithIds.put(R.id.info_tag, 5);
        sViewsWithIds.put(R.id.v_info_tag, 6);
        sViewsWithIds.put(R.id.v_tag, 7);
        sViewsWithIds.put(R.id.v_statistic, 8);
        sViewsWithIds.put(2131297660, 9);
        sViewsWithIds.put(R.id.tv_order_count, 10);
        sViewsWithIds.put(R.id.v_order_tel_split, 11);
        sViewsWithIds.put(R.id.v_order_tel, 12);
        sViewsWithIds.put(R.id.tv_order_tel_count, 13);
        sViewsWithIds.put(R.id.tv_order_amount, 14);
        sViewsWithIds.put(R.id.tv_order_text, 15);
        sViewsWithIds.put(R.id.v_rank_tag, 16);
        sViewsWithIds.put(R.id.v_rank, 17);
        sViewsWithIds.put(R.id.tv_amount_rank, 18);
        sViewsWithIds.put(R.id.tv_city_amount_rank, 19);
        sViewsWithIds.put(R.id.tv_orders_rank, 20);
        sViewsWithIds.put(R.id.tv_order_invalid_rank, 21);
        sViewsWithIds.put(R.id.online_protocolcheck, 22);
        sViewsWithIds.put(R.id.checkprotocol, 23);
        sViewsWithIds.put(2131297782, 24);
        sViewsWithIds.put(2131297616, 25);
        sViewsWithIds.put(2131296732, 26);
        sViewsWithIds.put(R.id.v_car_qrcode, 27);
        sViewsWithIds.put(R.id.fb_view, 28);
        sViewsWithIds.put(R.id.onLine_car_slide_layout, 29);
        sViewsWithIds.put(R.id.onLine_car_set, 30);
        sViewsWithIds.put(R.id.tv_shadow, 31);
        sViewsWithIds.put(R.id.onLine_car_slide, 32);
        sViewsWithIds.put(R.id.online_car_button, 33);
        sViewsWithIds.put(R.id.onLine_car_state, 34);
    }

    /**
     * The layout's root view, taken from slot 0 and cast to RelativeLayout, so the layout's top
     * element must be a RelativeLayout or construction throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentHailingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the 34 id slots plus the root slot, and it must stay larger than the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentHailingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, which is consistent with
        // onFieldChange always returning false. Each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (IconText) bindings[23]
            , (FeedbackView) bindings[28]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[26]
            , (MapView) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[30]
            , (SlideLayout) bindings[32]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[34]
            , (FrameLayout) bindings[33]
            , (FrameLayout) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[25]
            , (ShadowView) bindings[31]
            , (TextView) bindings[9]
            , (ShadowView) bindings[27]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[12]
            , (View) bindings[11]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ShadowView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag on the root is cleared once mapBindings has read it. setRootTag then records
        // this binding on the root view so the library can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one binding pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field initializer's all-ones value has already run before the constructor body; this
        // replaces it with 1, and any non-zero value counts as pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule executeBindings instead of running it
        // here.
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
        // No variable is stored, and the method returns true whatever id or value is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole binding pass: no view is written, and
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
