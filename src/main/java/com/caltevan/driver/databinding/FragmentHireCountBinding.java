/*
 * Holds typed references to the four views of the fragment_hire_count layout, along with the
 * static factories that inflate or bind that layout. The implementation takes the StickyNavLayout
 * as the layout's root. Every factory path finishes in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_hire_count. Paths without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.StickyNavLayout;

public abstract class FragmentHireCountBinding extends ViewDataBinding {
  @NonNull
  public final View statsCharterHeadView;

  @NonNull
  public final RecyclerView statsCharterList;

  @NonNull
  public final LinearLayout statsCharterOrder;

  @NonNull
  public final StickyNavLayout statsCharterSticky;

  /**
   * Views arrive in this order and are stored once. statsCharterSticky is also the root view
   * passed as _root.
   */
  protected FragmentHireCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statsCharterHeadView, RecyclerView statsCharterList, LinearLayout statsCharterOrder,
      StickyNavLayout statsCharterSticky) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsCharterHeadView = statsCharterHeadView;
    this.statsCharterList = statsCharterList;
    this.statsCharterOrder = statsCharterOrder;
    this.statsCharterSticky = statsCharterSticky;
  }

  @NonNull
  public static FragmentHireCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False only borrows root's layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHireCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument decides the binding class that inflateInternal returns.
    return ViewDataBinding.<FragmentHireCountBinding>inflateInternal(inflater, R.layout.fragment_hire_count, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHireCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHireCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHireCountBinding>inflateInternal(inflater, R.layout.fragment_hire_count, null, false, component);
  }

  public static FragmentHireCountBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_hire_count layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHireCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type.
    return (FragmentHireCountBinding)bind(component, view, R.layout.fragment_hire_count);
  }
}
