/*
 * Holds typed references to the views of the fragment_hailing layout and offers the static ways to
 * get one. A caller either inflates the layout through an inflate overload, which hands
 * R.layout.fragment_hailing to ViewDataBinding.inflateInternal, or wraps a view that is already
 * inflated through bind. The class is abstract, so both paths return an instance of a subclass,
 * and that subclass's constructor passes each view it found into the protected constructor here.
 * Every view field is final and set exactly once, so the references cannot change after
 * construction. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.FeedbackView;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SlideLayout;
import com.loopeer.shadow.ShadowView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

@SuppressWarnings("unchecked")
public abstract class FragmentHailingBinding extends ViewDataBinding {

    @NonNull
    public final IconText checkprotocol;

    @NonNull
    public final FeedbackView fbView;

    @NonNull
    public final LinearLayout infoTag;

    @NonNull
    public final ImageView ivLocation;

    /**
     * mapView is the Tencent map SDK's MapView, held directly so the fragment can reach the map
     * without a findViewById lookup.
     */
    @NonNull
    public final MapView mapView;

    /**
     * noData is typed only as View, so only View methods such as setVisibility can be called on it
     * without a cast.
     */
    @NonNull
    public final View noData;

    @NonNull
    public final TextView onLineCarSet;

    @NonNull
    public final SlideLayout onLineCarSlide;

    @NonNull
    public final LinearLayout onLineCarSlideLayout;

    @NonNull
    public final TextView onLineCarState;

    @NonNull
    public final FrameLayout onlineCarButton;

    @NonNull
    public final FrameLayout onlineProtocolcheck;

    @NonNull
    public final TextView tvAmountRank;

    @NonNull
    public final TextView tvCityAmountRank;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderCount;

    @NonNull
    public final TextView tvOrderInvalidRank;

    @NonNull
    public final TextView tvOrderTelCount;

    @NonNull
    public final TextView tvOrderText;

    @NonNull
    public final TextView tvOrdersRank;

    @NonNull
    public final TextView tvPendingOrder;

    /**
     * tvShadow is a ShadowView from the loopeer shadow library, not a TextView despite its prefix;
     * vCarQrcode and vTop have the same type.
     */
    @NonNull
    public final ShadowView tvShadow;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ShadowView vCarQrcode;

    @NonNull
    public final LinearLayout vInfoTag;

    @NonNull
    public final FrameLayout vMap;

    @NonNull
    public final LinearLayout vOrderTel;

    /**
     * vOrderTelSplit is a plain View, so it carries no text.
     */
    @NonNull
    public final View vOrderTelSplit;

    @NonNull
    public final LinearLayout vPendingOrder;

    @NonNull
    public final LinearLayout vRank;

    @NonNull
    public final LinearLayout vRankTag;

    @NonNull
    public final LinearLayout vStatistic;

    @NonNull
    public final ImageView vTag;

    @NonNull
    public final ShadowView vTop;

    /**
     * The view arguments come in the same order as the fields are declared and are stored
     * unchanged. _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding,
     * which uses the count to size its table of observed local fields. The constructor is
     * protected, so only subclasses can supply the views.
     */
    protected FragmentHailingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     IconText checkprotocol, FeedbackView fbView, LinearLayout infoTag, ImageView ivLocation,
                                     MapView mapView, View noData, TextView onLineCarSet, SlideLayout onLineCarSlide,
                                     LinearLayout onLineCarSlideLayout, TextView onLineCarState, FrameLayout onlineCarButton,
                                     FrameLayout onlineProtocolcheck, TextView tvAmountRank, TextView tvCityAmountRank,
                                     TextView tvOrderAmount, TextView tvOrderCount, TextView tvOrderInvalidRank,
                                     TextView tvOrderTelCount, TextView tvOrderText, TextView tvOrdersRank,
                                     TextView tvPendingOrder, ShadowView tvShadow, TextView tvTime, ShadowView vCarQrcode,
                                     LinearLayout vInfoTag, FrameLayout vMap, LinearLayout vOrderTel, View vOrderTelSplit,
                                     LinearLayout vPendingOrder, LinearLayout vRank, LinearLayout vRankTag,
                                     LinearLayout vStatistic, ImageView vTag, ShadowView vTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkprotocol = checkprotocol;
        this.fbView = fbView;
        this.infoTag = infoTag;
        this.ivLocation = ivLocation;
        this.mapView = mapView;
        this.noData = noData;
        this.onLineCarSet = onLineCarSet;
        this.onLineCarSlide = onLineCarSlide;
        this.onLineCarSlideLayout = onLineCarSlideLayout;
        this.onLineCarState = onLineCarState;
        this.onlineCarButton = onlineCarButton;
        this.onlineProtocolcheck = onlineProtocolcheck;
        this.tvAmountRank = tvAmountRank;
        this.tvCityAmountRank = tvCityAmountRank;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderCount = tvOrderCount;
        this.tvOrderInvalidRank = tvOrderInvalidRank;
        this.tvOrderTelCount = tvOrderTelCount;
        this.tvOrderText = tvOrderText;
        this.tvOrdersRank = tvOrdersRank;
        this.tvPendingOrder = tvPendingOrder;
        this.tvShadow = tvShadow;
        this.tvTime = tvTime;
        this.vCarQrcode = vCarQrcode;
        this.vInfoTag = vInfoTag;
        this.vMap = vMap;
        this.vOrderTel = vOrderTel;
        this.vOrderTelSplit = vOrderTelSplit;
        this.vPendingOrder = vPendingOrder;
        this.vRank = vRank;
        this.vRankTag = vRankTag;
        this.vStatistic = vStatistic;
        this.vTag = vTag;
        this.vTop = vTop;
    }

    /**
     * Uses the default component. When attachToRoot is true the inflated views are added to root;
     * when it is false, root only supplies layout parameters and the caller must add the returned
     * root view itself.
     */
    @NonNull
    public static FragmentHailingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The type argument tells inflateInternal which binding type to return for
     * R.layout.fragment_hailing, and the explicit component is passed through unchanged.
     */
    @NonNull
    @Deprecated
    public static FragmentHailingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHailingBinding>inflateInternal(inflater, R.layout.fragment_hailing, root, attachToRoot, component);
    }

    /**
     * Goes through the two-argument overload, which passes a null root and attachToRoot false, so
     * the returned root view has no parent until the caller adds it.
     */
    @NonNull
    public static FragmentHailingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHailingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHailingBinding>inflateInternal(inflater, R.layout.fragment_hailing, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static FragmentHailingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHailingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind receives R.layout.fragment_hailing so the library can pick the
        // binding for this layout, and its result is cast to this type.
        return (FragmentHailingBinding)bind(component, view, R.layout.fragment_hailing);
    }
}
