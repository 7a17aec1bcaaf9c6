/*
 * Gives typed access to the five id-carrying views of activity_bus_order: a list, the refresh
 * wrapper around it, a title bar, a description text and a no-data placeholder held as a plain
 * View. Static factories inflate the layout or bind an existing view. The simple overloads pass
 * the default component to the deprecated ones, which use the layout id
 * R.layout.activity_bus_order and cast the result.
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
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityBusOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout rvRefresh;

  @NonNull
  public final Title tbTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View vNoData;

  /**
   * Stores the views that the subclass resolved. vNoData is only a View, so callers need a cast
   * for any subtype behaviour.
   */
  protected ActivityBusOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, SwipeRefreshLayout rvRefresh, Title tbTitle, TextView tvDescription,
      View vNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.rvRefresh = rvRefresh;
    this.tbTitle = tbTitle;
    this.tvDescription = tvDescription;
    this.vNoData = vNoData;
  }

  public static ActivityBusOrderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of activity_bus_order.
    return (ActivityBusOrderBinding)bind(component, view, R.layout.activity_bus_order);
  }

  @Deprecated
  @NonNull
  public static ActivityBusOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null the tree is returned detached, whatever attachToRoot says.
    return (ActivityBusOrderBinding)inflateInternal(inflater, R.layout.activity_bus_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return (ActivityBusOrderBinding)inflateInternal(inflater, R.layout.activity_bus_order, null, false, component);
  }
}
