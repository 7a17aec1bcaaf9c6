/*
 * Holds typed references to the charter location screen's address text, two IconText views,
 * DriverMapView and Title, and provides static ways to obtain a binding for
 * R.layout.activity_charter_location. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The shorter forms fill in DataBindingUtil.getDefaultComponent() for the
 * component. A subclass resolves the views and passes them to the protected constructor, which
 * stores each one in a final field.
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
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.Title;
import com.caltevan.driver.view.widget.map.DriverMapView;

public abstract class ActivityCharterLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView charterLocationAddress;

  @NonNull
  public final IconText charterLocationCall;

  @NonNull
  public final DriverMapView charterLocationMap;

  @NonNull
  public final IconText charterLocationNavigation;

  @NonNull
  public final Title charterLocationTitle;

  /**
   * Views arrive in alphabetical order of field name, not in slot order. For example, the subclass
   * passes bindings[3], the address, as the first view argument.
   */
  protected ActivityCharterLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView charterLocationAddress, IconText charterLocationCall,
      DriverMapView charterLocationMap, IconText charterLocationNavigation,
      Title charterLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterLocationAddress = charterLocationAddress;
    this.charterLocationCall = charterLocationCall;
    this.charterLocationMap = charterLocationMap;
    this.charterLocationNavigation = charterLocationNavigation;
    this.charterLocationTitle = charterLocationTitle;
  }

  @NonNull
  public static ActivityCharterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null. With a null root, the view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCharterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCharterLocationBinding>inflateInternal(inflater, R.layout.activity_charter_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCharterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCharterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCharterLocationBinding>inflateInternal(inflater, R.layout.activity_charter_location, null, false, component);
  }

  public static ActivityCharterLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCharterLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout. The cast assumes the layout id
    // matches.
    return (ActivityCharterLocationBinding)bind(component, view, R.layout.activity_charter_location);
  }
}
