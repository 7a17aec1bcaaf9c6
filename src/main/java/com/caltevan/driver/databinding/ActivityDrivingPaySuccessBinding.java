/*
 * Provides a binding for the activity_driving_pay_success layout that exposes no views besides the
 * root. The inflate overloads create the view tree from the resource, and the bind overloads wrap
 * a tree that already exists. Both delegate to ViewDataBinding, which picks the concrete subclass
 * tied to this layout. Callers without a custom component use the shorter overloads, which forward
 * DataBindingUtil's default component.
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

public abstract class ActivityDrivingPaySuccessBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the base class, because this layout exposes no
   * id-mapped views.
   */
  protected ActivityDrivingPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDrivingPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. A false value leaves adding
    // getRoot() to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingPaySuccessBinding>inflateInternal(inflater, R.layout.activity_driving_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attachment, so the views get no parent layout parameters until the
    // caller places them.
    return ViewDataBinding.<ActivityDrivingPaySuccessBinding>inflateInternal(inflater, R.layout.activity_driving_pay_success, null, false, component);
  }

  public static ActivityDrivingPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a tree inflated from activity_driving_pay_success.
    // Otherwise the cast to this class does not hold.
    return (ActivityDrivingPaySuccessBinding)bind(component, view, R.layout.activity_driving_pay_success);
  }
}
