/*
 * Exposes final references to the id-bearing views of the activity_driving_new_order layout and
 * static ways to obtain a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_driving_new_order, and bind wraps a view
 * that is already inflated. Overloads lacking a component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that accept one. Views
 * arrive once through the constructor and are never reassigned.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityDrivingNewOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDotEnd;

  @NonNull
  public final ImageView ivDotStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGrabOrder;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStopAddress;

  @NonNull
  public final Title tvTitle;

  @NonNull
  public final SlideLayout vGrabOrder;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vWorkOnBottom;

  /**
   * Assigns each view as given; a subclass must supply them in this parameter order, with
   * _localFieldCount giving the number of observable fields the base class tracks.
   */
  protected ActivityDrivingNewOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDotEnd, ImageView ivDotStart, TextView tvCancel,
      TextView tvGrabOrder, TextView tvMileage, TextView tvStartAddress, TextView tvStopAddress,
      Title tvTitle, SlideLayout vGrabOrder, View vLine, ConstraintLayout vWorkOnBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDotEnd = ivDotEnd;
    this.ivDotStart = ivDotStart;
    this.tvCancel = tvCancel;
    this.tvGrabOrder = tvGrabOrder;
    this.tvMileage = tvMileage;
    this.tvStartAddress = tvStartAddress;
    this.tvStopAddress = tvStopAddress;
    this.tvTitle = tvTitle;
    this.vGrabOrder = vGrabOrder;
    this.vLine = vLine;
    this.vWorkOnBottom = vWorkOnBottom;
  }

  @NonNull
  public static ActivityDrivingNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root; when false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrivingNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the binding's root view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingNewOrderBinding>inflateInternal(inflater, R.layout.activity_driving_new_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityDrivingNewOrderBinding>inflateInternal(inflater, R.layout.activity_driving_new_order, null, false, component);
  }

  public static ActivityDrivingNewOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingNewOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Retrieves the binding for view under R.layout.activity_driving_new_order from the base class
    // and casts it to this type.
    return (ActivityDrivingNewOrderBinding)bind(component, view, R.layout.activity_driving_new_order);
  }
}
