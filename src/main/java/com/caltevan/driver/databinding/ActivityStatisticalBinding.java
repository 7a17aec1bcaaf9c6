/*
 * Abstract binding for the activity_statistical layout that exposes a container view group and a
 * Title widget as public final fields, plus static factories. inflate creates the view tree from
 * R.layout.activity_statistical, optionally under a parent, and bind wraps a tree that already
 * exists. Both go through ViewDataBinding, and the overloads without a component forward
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

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityStatisticalBinding extends ViewDataBinding {
  /**
   * Typed only as ViewGroup, so callers can add or remove children but get no layout-specific API.
   */
  @NonNull
  public final ViewGroup statisticalLayout;

  @NonNull
  public final Title statisticalTitle;

  protected ActivityStatisticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup statisticalLayout,
      Title statisticalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statisticalLayout = statisticalLayout;
    this.statisticalTitle = statisticalTitle;
  }

  @NonNull
  public static ActivityStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisticalBinding>inflateInternal(inflater, R.layout.activity_statistical, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatisticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatisticalBinding>inflateInternal(inflater, R.layout.activity_statistical, null, false, component);
  }

  public static ActivityStatisticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatisticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID identifies which generated binding should wrap view.
    return (ActivityStatisticalBinding)bind(component, view, R.layout.activity_statistical);
  }
}
