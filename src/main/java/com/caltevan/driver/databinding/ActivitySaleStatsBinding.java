/*
 * Exposes the single RecyclerView of the activity_sale_stats layout, spotStatsList. It provides
 * static factories that get a binding either by inflating R.layout.activity_sale_stats or by
 * binding a view already inflated from it. Overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one.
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

public abstract class ActivitySaleStatsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView spotStatsList;

  /**
   * The list comes from slot 1 of the bindings array built by the subclass; it is final and set
   * once here.
   */
  protected ActivitySaleStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView spotStatsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spotStatsList = spotStatsList;
  }

  @NonNull
  public static ActivitySaleStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleStatsBinding>inflateInternal(inflater, R.layout.activity_sale_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaleStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleStatsBinding>inflateInternal(inflater, R.layout.activity_sale_stats, null, false, component);
  }

  public static ActivitySaleStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, bind creates no views; it wraps the given tree, which must come from this
    // layout.
    return (ActivitySaleStatsBinding)bind(component, view, R.layout.activity_sale_stats);
  }
}
