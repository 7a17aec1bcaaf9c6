/*
 * Holds typed references to the twenty views of R.layout.fragment_online, among them a map view, a
 * SlideLayout and many TextView and LinearLayout views. Each static factory resolves to
 * inflateInternal or bind on that layout. The forms without a component use DataBindingUtil's
 * default component. A subclass finds the views and passes them to the protected constructor,
 * which stores each in a final field.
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
import com.caltevan.driver.view.widget.SlideLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

@SuppressWarnings("unchecked")
public abstract class FragmentOnlineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView onLineCarSet;

    @NonNull
    public final SlideLayout onLineCarSlide;

    @NonNull
    public final LinearLayout onLineCarSlideLayout;

    @NonNull
    public final TextView onLineCarState;

    @NonNull
    public final TextView tvAmountRank;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderCount;

    @NonNull
    public final TextView tvOrderInvalidRank;

    @NonNull
    public final TextView tvOrdersRank;

    @NonNull
    public final TextView tvPendingOrder;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout vInfoTag;

    @NonNull
    public final FrameLayout vMap;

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

    /**
     * There are twenty view arguments, eight of them TextView and five LinearLayout. A reordering
     * in the subclass's call would compile but attach the wrong view to a field, so keep the order
     * identical to this parameter list.
     */
    protected FragmentOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLocation, MapView mapView, TextView onLineCarSet, SlideLayout onLineCarSlide,
        LinearLayout onLineCarSlideLayout, TextView onLineCarState, TextView tvAmountRank,
        TextView tvOrderAmount, TextView tvOrderCount, TextView tvOrderInvalidRank,
        TextView tvOrdersRank, TextView tvPendingOrder, TextView tvTime, LinearLayout vInfoTag,
        FrameLayout vMap, LinearLayout vPendingOrder, LinearLayout vRank, LinearLayout vRankTag,
        LinearLayout vStatistic, ImageView vTag) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivLocation = ivLocation;
      this.mapView = mapView;
      this.onLineCarSet = onLineCarSet;
      this.onLineCarSlide = onLineCarSlide;
      this.onLineCarSlideLayout = onLineCarSlideLayout;
      this.onLineCarState = onLineCarState;
      this.tvAmountRank = tvAmountRank;
      this.tvOrderAmount = tvOrderAmount;
      this.tvOrderCount = tvOrderCount;
      this.tvOrderInvalidRank = tvOrderInvalidRank;
      this.tvOrdersRank = tvOrdersRank;
      this.tvPendingOrder = tvPendingOrder;
      this.tvTime = tvTime;
      this.vInfoTag = vInfoTag;
      this.vMap = vMap;
      this.vPendingOrder = vPendingOrder;
      this.vRank = vRank;
      this.vRankTag = vRankTag;
      this.vStatistic = vStatistic;
      this.vTag = vTag;
    }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only lends layout parameters.
    return ViewDataBinding.<FragmentOnlineBinding>inflateInternal(inflater, R.layout.fragment_online, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root must be added to a container by the caller.
    return ViewDataBinding.<FragmentOnlineBinding>inflateInternal(inflater, R.layout.fragment_online, null, false, component);
  }

  public static FragmentOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's return type. The view should be the root of a fragment_online
    // tree.
    return (FragmentOnlineBinding)bind(component, view, R.layout.fragment_online);
  }
}
