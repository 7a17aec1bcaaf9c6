/*
 * Gives typed access to the four views of the activity_quick_order layout: a RecyclerView, the
 * app's own SwipeRefreshLayout, a TextView and a Title. Static inflate methods create the view
 * tree from R.layout.activity_quick_order, and static bind methods wrap a tree that is already
 * inflated. The overloads without a component substitute DataBindingUtil's default component
 * before delegating to ViewDataBinding.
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

public abstract class ActivityQuickOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView quickOrderList;

  /**
   * This is com.caltevan.driver.view.widget.SwipeRefreshLayout, not the AndroidX class with the
   * same simple name, so imports must match wherever it is cast or referenced.
   */
  @NonNull
  public final SwipeRefreshLayout quickOrderRefresh;

  @NonNull
  public final TextView quickOrderRefreshText;

  @NonNull
  public final Title quickOrderTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the subclass
   * passes 0.
   */
  protected ActivityQuickOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView quickOrderList,
      SwipeRefreshLayout quickOrderRefresh,
      TextView quickOrderRefreshText,
      Title quickOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickOrderList = quickOrderList;
    this.quickOrderRefresh = quickOrderRefresh;
    this.quickOrderRefreshText = quickOrderRefreshText;
    this.quickOrderTitle = quickOrderTitle;
  }

  @NonNull
  public static ActivityQuickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickOrderBinding>inflateInternal(inflater, R.layout.activity_quick_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent container.
    return ViewDataBinding.<ActivityQuickOrderBinding>inflateInternal(inflater, R.layout.activity_quick_order, null, false, component);
  }

  public static ActivityQuickOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuickOrderBinding)bind(component, view, R.layout.activity_quick_order);
  }
}
