/*
 * Gives typed access to two views of the activity_driving_order_pay layout and provides the ways
 * to obtain an instance. The inflate methods build a new view tree from the layout, while bind
 * wraps a tree that already exists. Each path ends in a ViewDataBinding helper that returns the
 * concrete subclass for this layout. The overloads without a component argument pass
 * DataBindingUtil's default component, so the deprecated overloads are needed only to supply a
 * different one.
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

public abstract class ActivityDrivingOrderPayBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the mapped view tree and typed as plain View, so
   * anything beyond View methods needs a cast.
   */
  @NonNull
  public final View tvDrivingInspect;

  @NonNull
  public final TextView tvOrderTips;

  protected ActivityDrivingOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvDrivingInspect,
      TextView tvOrderTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrivingInspect = tvDrivingInspect;
    this.tvOrderTips = tvOrderTips;
  }

  @NonNull
  public static ActivityDrivingOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout parameters and the caller adds getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingOrderPayBinding>inflateInternal(inflater, R.layout.activity_driving_order_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingOrderPayBinding>inflateInternal(inflater, R.layout.activity_driving_order_pay, null, false, component);
  }

  public static ActivityDrivingOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_driving_order_pay, because the
    // cast to this type depends on that.
    return (ActivityDrivingOrderPayBinding)bind(component, view, R.layout.activity_driving_order_pay);
  }
}
