/*
 * Gives typed access to the nine views with ids in the chartered-location layout, including two
 * map views: a DriverMapView and a plain MapView. Every static inflate and bind method ends in
 * inflateInternal or bind with R.layout.activity_chartered_location. The subclass constructor
 * supplies the views, and each field is set once there and never changes.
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

public abstract class ActivityCharteredLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView charterLocationAddress;

  @NonNull
  public final View charterLocationCall;

  @NonNull
  public final DriverMapView charterLocationMap;

  @NonNull
  public final View charterLocationNavigation;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View tvCall;

  @NonNull
  public final View tvNavi;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the
   * implementation passes 0. The views arrive in the order of the implementation's slots 1 to 9.
   */
  protected ActivityCharteredLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView charterLocationAddress,
      View charterLocationCall,
      DriverMapView charterLocationMap,
      View charterLocationNavigation,
      ImageView ivState,
      MapView mapView,
      TextView tvAddress,
      View tvCall,
      View tvNavi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLocationAddress = charterLocationAddress;
    this.charterLocationCall = charterLocationCall;
    this.charterLocationMap = charterLocationMap;
    this.charterLocationNavigation = charterLocationNavigation;
    this.ivState = ivState;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvNavi = tvNavi;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCharteredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. The other overloads delegate here or to
   * its no-parent counterpart.
   */
  @NonNull
  @Deprecated
  public static ActivityCharteredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCharteredLocationBinding>inflateInternal(inflater, R.layout.activity_chartered_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCharteredLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: root is null and attachToRoot is false, so the layout stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCharteredLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCharteredLocationBinding>inflateInternal(inflater, R.layout.activity_chartered_location, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_chartered_location, using the default component.
   */
  public static ActivityCharteredLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCharteredLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCharteredLocationBinding)bind(component, view, R.layout.activity_chartered_location);
  }
}
