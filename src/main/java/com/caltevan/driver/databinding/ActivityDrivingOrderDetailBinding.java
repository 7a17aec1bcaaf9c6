/*
 * Holds final handles to two views of the activity_driving_order_detail layout, plus static
 * factories to inflate or attach a binding. Each factory resolves through inflateInternal or bind
 * with R.layout.activity_driving_order_detail, and the concrete subclass they produce passes the
 * views to the protected constructor.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public abstract class ActivityDrivingOrderDetailBinding extends ViewDataBinding {
  /**
   * Typed only as View, so just generic View calls are available on it.
   */
  @NonNull
  public final View tvDrivingInspect;

  /**
   * A ViewGroup container, so children can be added to it or read from it.
   */
  @NonNull
  public final ViewGroup vResult;

  /**
   * The concrete subclass passes 0 for _localFieldCount because nothing observable is bound.
   */
  protected ActivityDrivingOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvDrivingInspect,
      ViewGroup vResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrivingInspect = tvDrivingInspect;
    this.vResult = vResult;
  }

  @NonNull
  public static ActivityDrivingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the tree into root. With false, root only provides layout params,
    // and a null root provides none.
    return ViewDataBinding.<ActivityDrivingOrderDetailBinding>inflateInternal(inflater, R.layout.activity_driving_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingOrderDetailBinding>inflateInternal(inflater, R.layout.activity_driving_order_detail, null, false, component);
  }

  public static ActivityDrivingOrderDetailBinding bind(@NonNull View view) {
    // view must be the tagged root of an inflated activity_driving_order_detail tree, because the
    // base class reads that tag to choose the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's subclass.
    return (ActivityDrivingOrderDetailBinding)bind(component, view, R.layout.activity_driving_order_detail);
  }
}
