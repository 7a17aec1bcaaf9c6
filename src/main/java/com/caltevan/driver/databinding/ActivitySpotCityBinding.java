/*
 * Abstract binding for the activity_spot_city layout that exposes its single RecyclerView as
 * spotCityList. Its static factories either inflate the layout or bind an existing view tree.
 * Every factory ends in ViewDataBinding, either inflateInternal with R.layout.activity_spot_city
 * or bind with the same ID, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;

public abstract class ActivitySpotCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView spotCityList;

  /**
   * spotCityList is stored as passed; the subclass supplies it from the mapped view array.
   */
  protected ActivitySpotCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView spotCityList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spotCityList = spotCityList;
  }

  @NonNull
  public static ActivitySpotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpotCityBinding>inflateInternal(inflater, R.layout.activity_spot_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivitySpotCityBinding>inflateInternal(inflater, R.layout.activity_spot_city, null, false, component);
  }

  public static ActivitySpotCityBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpotCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpotCityBinding)bind(component, view, R.layout.activity_spot_city);
  }
}
