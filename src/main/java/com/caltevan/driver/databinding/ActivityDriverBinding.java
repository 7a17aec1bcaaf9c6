/*
 * Gives typed access to the driver layout's four views with ids: a call text, a head image, a
 * RecyclerView and a text view. The inflate overloads all reach inflateInternal with
 * R.layout.activity_driver and either the default component or a given one. bind wraps a view that
 * is already inflated, and the constructor sets each final field once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;

public abstract class ActivityDriverBinding extends ViewDataBinding {
  @NonNull
  public final TextView driverCall;

  @NonNull
  public final ImageView driverHead;

  @NonNull
  public final RecyclerView driverList;

  @NonNull
  public final TextView personalSex;

  /**
   * The views are passed in the order a subclass collected them. _localFieldCount counts the
   * observable fields the binding watches.
   */
  protected ActivityDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView driverCall,
      ImageView driverHead,
      RecyclerView driverList,
      TextView personalSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverCall = driverCall;
    this.driverHead = driverHead;
    this.driverList = driverList;
    this.personalSex = personalSex;
  }

  @NonNull
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverBinding>inflateInternal(inflater, R.layout.activity_driver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, for callers that add the view
    // themselves.
    return ViewDataBinding.<ActivityDriverBinding>inflateInternal(inflater, R.layout.activity_driver, null, false, component);
  }

  public static ActivityDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of bind for this layout to this type.
    return (ActivityDriverBinding)bind(component, view, R.layout.activity_driver);
  }
}
