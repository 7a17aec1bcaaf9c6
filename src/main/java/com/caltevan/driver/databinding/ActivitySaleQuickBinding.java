/*
 * Declares typed view handles for the quick sale layout and the static ways to obtain them, either
 * by inflating that layout or by binding an existing view of it. Each inflate and bind entry point
 * without a component argument looks up the default component and forwards to its deprecated
 * counterpart. That counterpart calls the library inflation or bind routine with the fixed layout
 * resource. A subclass fills every final field once through the protected constructor; the fields
 * hold views only, with no variables or observable state.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ChoiceView;
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.Title;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivitySaleQuickBinding extends ViewDataBinding {
    @NonNull
    public final EditText etDiscount;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final LinearLayout layoutSalePay;
    /**
     * Only the view reference is held here; this class forwards no lifecycle calls to the map.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ChoiceView quickSaleCount;
    @NonNull
    public final LinearLayout quickSaleLine;
    @NonNull
    public final ChoiceView quickSaleOffPoint;
    @NonNull
    public final ChoiceView quickSaleOnPoint;
    /**
     * Typed as the custom clearable input, so callers reach its own methods without a cast.
     */
    @NonNull
    public final ClearEditText quickSalePhone;
    @NonNull
    public final TextView quickSalePrice;
    @NonNull
    public final ChoiceView quickSaleShift;
    @NonNull
    public final TextView quickSaleSubmit;
    @NonNull
    public final Title quickSaleTitle;
    @NonNull
    public final ChoiceView quickSaleWay;
    /**
     * Only the list widget is exposed; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final AppCompatTextView tvAddChild;
    @NonNull
    public final AppCompatTextView tvAddMenu;
    @NonNull
    public final AppCompatTextView tvAddPassenger;
    @NonNull
    public final AppCompatTextView tvAddTips;
    @NonNull
    public final AppCompatTextView tvAddTitle;
    @NonNull
    public final TextView tvDiscountTips;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvLineTag;
    @NonNull
    public final TextView tvPriceAdd;
    @NonNull
    public final TextView tvPriceDiscount;
    @NonNull
    public final LinearLayout vAddAction;
    @NonNull
    public final LinearLayout vAddInfo;
    @NonNull
    public final RelativeLayout vDiscount;
    @NonNull
    public final View vDiscountLine;
    @NonNull
    public final FrameLayout vLineTag;
    @NonNull
    public final View vSplitAction;
    @NonNull
    public final View vSplitBar;
    @NonNull
    public final LinearLayout vTicketDiscount;
    @NonNull
    public final RelativeLayout vTicketInfo;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks. Views are
     * assigned in parameter order, so a subclass must pass them in exactly this order, and its
     * array casts must line up with it.
     */
    protected ActivitySaleQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etDiscount, ImageView ivNext, LinearLayout layoutSalePay, MapView mapView,
            ChoiceView quickSaleCount, LinearLayout quickSaleLine, ChoiceView quickSaleOffPoint,
            ChoiceView quickSaleOnPoint, ClearEditText quickSalePhone, TextView quickSalePrice,
            ChoiceView quickSaleShift, TextView quickSaleSubmit, Title quickSaleTitle,
            ChoiceView quickSaleWay, RecyclerView rvContent, AppCompatTextView tvAddChild,
            AppCompatTextView tvAddMenu, AppCompatTextView tvAddPassenger,
            AppCompatTextView tvAddTips, AppCompatTextView tvAddTitle, TextView tvDiscountTips,
            TextView tvLine, TextView tvLineTag, TextView tvPriceAdd, TextView tvPriceDiscount,
            LinearLayout vAddAction, LinearLayout vAddInfo, RelativeLayout vDiscount,
            View vDiscountLine, FrameLayout vLineTag, View vSplitAction, View vSplitBar,
            LinearLayout vTicketDiscount, RelativeLayout vTicketInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once here and never again, since all are final.
        this.etDiscount = etDiscount;
        this.ivNext = ivNext;
        this.layoutSalePay = layoutSalePay;
        this.mapView = mapView;
        this.quickSaleCount = quickSaleCount;
        this.quickSaleLine = quickSaleLine;
        this.quickSaleOffPoint = quickSaleOffPoint;
        this.quickSaleOnPoint = quickSaleOnPoint;
        this.quickSalePhone = quickSalePhone;
        this.quickSalePrice = quickSalePrice;
        this.quickSaleShift = quickSaleShift;
        this.quickSaleSubmit = quickSaleSubmit;
        this.quickSaleTitle = quickSaleTitle;
        this.quickSaleWay = quickSaleWay;
        this.rvContent = rvContent;
        this.tvAddChild = tvAddChild;
        this.tvAddMenu = tvAddMenu;
        this.tvAddPassenger = tvAddPassenger;
        this.tvAddTips = tvAddTips;
        this.tvAddTitle = tvAddTitle;
        this.tvDiscountTips = tvDiscountTips;
        this.tvLine = tvLine;
        this.tvLineTag = tvLineTag;
        this.tvPriceAdd = tvPriceAdd;
        this.tvPriceDiscount = tvPriceDiscount;
        this.vAddAction = vAddAction;
        this.vAddInfo = vAddInfo;
        this.vDiscount = vDiscount;
        this.vDiscountLine = vDiscountLine;
        this.vLineTag = vLineTag;
        this.vSplitAction = vSplitAction;
        this.vSplitBar = vSplitBar;
        this.vTicketDiscount = vTicketDiscount;
        this.vTicketInfo = vTicketInfo;
    }

    @NonNull
    public static ActivitySaleQuickBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is read at call time, so a component set later through
        // DataBindingUtil applies to inflations made after that.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySaleQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates the layout detached, so the caller must
        // add the returned root to a hierarchy itself.
        return ViewDataBinding.<ActivitySaleQuickBinding>inflateInternal(inflater, R.layout.activity_sale_quick, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySaleQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the two-argument form, but lets the caller supply a parent for layout params and
        // choose whether to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySaleQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout resource is fixed, so whatever parent is given, this builds the quick sale
        // layout.
        return ViewDataBinding.<ActivitySaleQuickBinding>inflateInternal(inflater, R.layout.activity_sale_quick, root, attachToRoot, bindingComponent);
    }

    public static ActivitySaleQuickBinding bind(@NonNull View view) {
        // Used for a view already inflated from this layout, pairing it with its binding instead
        // of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySaleQuickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library matches the view against the given layout id, so this expects a root
        // inflated from activity_sale_quick before the cast.
        return (ActivitySaleQuickBinding)bind(bindingComponent, view, R.layout.activity_sale_quick);
    }
}
