/*
 * Gives typed access to the two views of the activity_set layout, a plain View named setExitLogin
 * and a RecyclerView. It also provides static factories that either inflate R.layout.activity_set
 * or bind to a tree built from it. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one, which call ViewDataBinding directly.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;

public abstract class ActivitySetBinding extends ViewDataBinding {
  /**
   * Typed only as View, so click handling is available, but widget-specific methods need a cast.
   */
  @NonNull
  public final View setExitLogin;

  @NonNull
  public final RecyclerView setList;

  /**
   * The subclass supplies these views from slots 1 and 2 of its bindings array, in this order.
   */
  protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View setExitLogin,
      RecyclerView setList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setExitLogin = setExitLogin;
    this.setList = setList;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller decides where the returned root is
    // attached.
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, null, false, component);
  }

  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
  }
}
