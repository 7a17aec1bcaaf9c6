/*
 * Exposes typed references to thirteen views of the activity_quick_location layout, among them the
 * map library's MapView, a DriverMapView, an ImageView and several text and plain views. It also
 * provides static factories for getting a binding from that layout. Inflate overloads build the
 * view tree from R.layout.activity_quick_location, while bind overloads attach to a tree that
 * already exists. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its counterpart, which calls into ViewDataBinding.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.map.DriverMapView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityQuickLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView quickLocationAddress;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast; the same holds
   * for quickLocationNavigation, tvCall and tvNavi.
   */
  @NonNull
  public final View quickLocationCall;

  @NonNull
  public final TextView quickLocationDown;

  @NonNull
  public final DriverMapView quickLocationMap;

  @NonNull
  public final View quickLocationNavigation;

  @NonNull
  public final TextView quickLocationUp;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View tvCall;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final View tvNavi;

  @NonNull
  public final TextView tvUp;

  /**
   * Arguments must arrive in the same order as the fields. The subclass passes them from fixed
   * array slots, so reordering these parameters without updating those casts would put views in
   * the wrong fields or throw ClassCastException.
   */
  protected ActivityQuickLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState,
      MapView mapView,
      TextView quickLocationAddress,
      View quickLocationCall,
      TextView quickLocationDown,
      DriverMapView quickLocationMap,
      View quickLocationNavigation,
      TextView quickLocationUp,
      TextView tvAddress,
      View tvCall,
      TextView tvDown,
      View tvNavi,
      TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.mapView = mapView;
    this.quickLocationAddress = quickLocationAddress;
    this.quickLocationCall = quickLocationCall;
    this.quickLocationDown = quickLocationDown;
    this.quickLocationMap = quickLocationMap;
    this.quickLocationNavigation = quickLocationNavigation;
    this.quickLocationUp = quickLocationUp;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvDown = tvDown;
    this.tvNavi = tvNavi;
    this.tvUp = tvUp;
  }

  @NonNull
  public static ActivityQuickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickLocationBinding>inflateInternal(inflater, R.layout.activity_quick_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must attach
    // getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityQuickLocationBinding>inflateInternal(inflater, R.layout.activity_quick_location, null, false, component);
  }

  public static ActivityQuickLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views; it wraps the given tree, which has to come from
    // activity_quick_location.
    return (ActivityQuickLocationBinding)bind(component, view, R.layout.activity_quick_location);
  }
}
