/*
 * Holds typed references to the sale city screen's title bar and content RecyclerView, with static
 * factories that inflate the sale city layout or bind an existing view of it. Every factory ends
 * in the base class's bind or inflateInternal with that layout id and casts the result to this
 * type. It uses DataBindingUtil's default component unless one is passed.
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
import com.caltevan.driver.view.widget.Title;

public abstract class ActivitySaleCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Title tbTitle;

  /**
   * rvContent is stored from the first view argument and tbTitle from the second, so a subclass
   * must pass them in that order.
   */
  protected ActivitySaleCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, Title tbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tbTitle = tbTitle;
  }

  public static ActivitySaleCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySaleCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySaleCityBinding)bind(component, view, R.layout.activity_sale_city);
  }

  @Deprecated
  @NonNull
  public static ActivitySaleCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySaleCityBinding)inflateInternal(inflater, R.layout.activity_sale_city, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which leaves the caller to place the root in a
   * view hierarchy.
   */
  @NonNull
  public static ActivitySaleCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaleCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySaleCityBinding)inflateInternal(inflater, R.layout.activity_sale_city, null, false, component);
  }
}
