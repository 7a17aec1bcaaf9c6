/*
 * Exposes the list, pull-to-refresh container and refresh text of the activity_driving_orders
 * layout, and supplies the usual ways to get a binding for it. inflate creates the views from the
 * layout resource, and bind adopts an already inflated tree. Both routes go through
 * ViewDataBinding, which creates the matching concrete subclass. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take it explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

public abstract class ActivityDrivingOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onlineList;

  /**
   * The project's own SwipeRefreshLayout from view.widget, not the androidx class, so its API is
   * whatever that widget defines.
   */
  @NonNull
  public final SwipeRefreshLayout onlineRefresh;

  @NonNull
  public final TextView onlineRefreshText;

  /**
   * The views arrive already located by the subclass. This constructor only stores them after the
   * base class has recorded the root and the local field count.
   */
  protected ActivityDrivingOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView onlineList,
      SwipeRefreshLayout onlineRefresh,
      TextView onlineRefreshText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineList = onlineList;
    this.onlineRefresh = onlineRefresh;
    this.onlineRefreshText = onlineRefreshText;
  }

  @NonNull
  public static ActivityDrivingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // returned binding's root is not yet in any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingOrdersBinding>inflateInternal(inflater, R.layout.activity_driving_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the caller must place getRoot() somewhere, for example as
    // an activity's content view.
    return ViewDataBinding.<ActivityDrivingOrdersBinding>inflateInternal(inflater, R.layout.activity_driving_orders, null, false, component);
  }

  public static ActivityDrivingOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_driving_orders tree. The cast to this class only holds
    // for that layout.
    return (ActivityDrivingOrdersBinding)bind(component, view, R.layout.activity_driving_orders);
  }
}
