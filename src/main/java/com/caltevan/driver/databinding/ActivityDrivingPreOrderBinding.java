/*
 * Exposes two views, tvNext and tvSend, from the activity_driving_pre_order layout and offers
 * factories for the binding. The inflate overloads build a new tree from the resource, while bind
 * wraps a tree that is already inflated. Each route reaches ViewDataBinding, which returns the
 * concrete subclass for this layout. The short overloads pass DataBindingUtil's default component,
 * and the deprecated ones accept an explicit component.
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

public abstract class ActivityDrivingPreOrderBinding extends ViewDataBinding {
  /**
   * Held as plain View, so callers get View methods such as click listeners without a cast.
   */
  @NonNull
  public final View tvNext;

  @NonNull
  public final View tvSend;

  /**
   * tvNext and tvSend are stored in the order the subclass passes them, which matches bindings
   * slots 1 and 2.
   */
  protected ActivityDrivingPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvNext,
      View tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityDrivingPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller adds getRoot() to a parent. With true the tree is
    // attached to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingPreOrderBinding>inflateInternal(inflater, R.layout.activity_driving_pre_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment are used here, so the returned root has no parent layout
    // parameters yet.
    return ViewDataBinding.<ActivityDrivingPreOrderBinding>inflateInternal(inflater, R.layout.activity_driving_pre_order, null, false, component);
  }

  public static ActivityDrivingPreOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingPreOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an activity_driving_pre_order tree, since the result is cast to
    // this class.
    return (ActivityDrivingPreOrderBinding)bind(component, view, R.layout.activity_driving_pre_order);
  }
}
