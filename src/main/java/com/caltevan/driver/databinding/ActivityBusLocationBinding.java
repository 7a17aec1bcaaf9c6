/*
 * Exposes the ten id-carrying views of activity_bus_location, including a map view, a title bar,
 * up and down text views and a bottom panel, as public final fields. Its static factories either
 * inflate that layout or bind an existing view. Each non-deprecated factory supplies the default
 * component from DataBindingUtil and passes the call to a deprecated overload, which uses the
 * layout id R.layout.activity_bus_location and casts the result to this type. The binding only
 * holds the map view reference; nothing here forwards lifecycle calls to it.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.Title;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityBusLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Title tbTitle;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final IconText tvCall;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final IconText tvNavi;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final LinearLayout vBottom;

  /**
   * Stores the views that the subclass has looked up. The subclass passes 0 local fields because
   * the layout observes nothing.
   */
  protected ActivityBusLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivState, MapView mapView, Title tbTitle, AppCompatTextView tvAddress,
      IconText tvCall, TextView tvDown, IconText tvNavi, AppCompatTextView tvTitle, TextView tvUp,
      LinearLayout vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.mapView = mapView;
    this.tbTitle = tbTitle;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvDown = tvDown;
    this.tvNavi = tvNavi;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.vBottom = vBottom;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityBusLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of activity_bus_location.
    return (ActivityBusLocationBinding)bind(component, view, R.layout.activity_bus_location);
  }

  @Deprecated
  @NonNull
  public static ActivityBusLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, or with root null, the inflated tree is returned detached.
    return (ActivityBusLocationBinding)inflateInternal(inflater, R.layout.activity_bus_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // until the caller adds it.
    return (ActivityBusLocationBinding)inflateInternal(inflater, R.layout.activity_bus_location, null, false, component);
  }
}
