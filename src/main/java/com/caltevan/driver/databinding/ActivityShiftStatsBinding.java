/*
 * Abstract binding that exposes the six views of the activity_shift_stats layout as public final
 * fields, with static factories to create it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component. A
 * subclass supplies the field values from the mapped view tree, so the constructor sets the fields
 * once and they are never reassigned.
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
import com.caltevan.driver.view.widget.ChoiceView;
import com.caltevan.driver.view.widget.DateTab;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

public abstract class ActivityShiftStatsBinding extends ViewDataBinding {
  @NonNull
  public final ChoiceView cvLine;

  @NonNull
  public final DateTab dtTime;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout rvRefresh;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View vNoData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityShiftStatsBindingImpl passes 0.
   */
  protected ActivityShiftStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChoiceView cvLine,
      DateTab dtTime,
      RecyclerView rvContent,
      SwipeRefreshLayout rvRefresh,
      TextView tvDescription,
      View vNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLine = cvLine;
    this.dtTime = dtTime;
    this.rvContent = rvContent;
    this.rvRefresh = rvRefresh;
    this.tvDescription = tvDescription;
    this.vNoData = vNoData;
  }

  @NonNull
  public static ActivityShiftStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShiftStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated root view, and it receives that view as a
    // child only when attachToRoot is true.
    return ViewDataBinding.<ActivityShiftStatsBinding>inflateInternal(inflater, R.layout.activity_shift_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShiftStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShiftStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityShiftStatsBinding>inflateInternal(inflater, R.layout.activity_shift_stats, null, false, component);
  }

  public static ActivityShiftStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShiftStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the data binding mapper which generated class to build for view.
    return (ActivityShiftStatsBinding)bind(component, view, R.layout.activity_shift_stats);
  }
}
