/*
 * Holds typed references to the five views of the activity_driving_place_order layout: a location
 * icon, a MapView, a confirm view and two address TextViews. The static inflate overloads create
 * the tree from the layout, and bind wraps a tree that is already inflated. All of these defer to
 * ViewDataBinding, which returns the concrete subclass for this layout. The overloads without a
 * component forward DataBindingUtil's default component.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityDrivingPlaceOrderBinding extends ViewDataBinding {
  /**
   * Typed as plain View. Click listeners and other View methods work directly, but anything more
   * specific needs a cast.
   */
  @NonNull
  public final View ivLocation;

  /**
   * The binding only holds the reference. Any work the map widget needs, such as forwarding
   * lifecycle calls, is left to the code that owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final View tvConfirm;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStopAddress;

  /**
   * The parameter order must match the order of the casts in the subclass's call, because views
   * are passed positionally.
   */
  protected ActivityDrivingPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivLocation,
      MapView mapView,
      View tvConfirm,
      TextView tvStartAddress,
      TextView tvStopAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.mapView = mapView;
    this.tvConfirm = tvConfirm;
    this.tvStartAddress = tvStartAddress;
    this.tvStopAddress = tvStopAddress;
  }

  @NonNull
  public static ActivityDrivingPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. Otherwise root, if given, only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_driving_place_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to the screen itself.
    return ViewDataBinding.<ActivityDrivingPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_driving_place_order, null, false, component);
  }

  public static ActivityDrivingPlaceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_driving_place_order tree, or the cast to this class
    // does not hold.
    return (ActivityDrivingPlaceOrderBinding)bind(component, view, R.layout.activity_driving_place_order);
  }
}
