/*
 * Exposes the three views of the activity_driving_inspect_history layout as final typed fields,
 * plus static factories to create or attach a binding. Both inflateInternal and bind are keyed by
 * R.layout.activity_driving_inspect_history, and the concrete subclass they produce supplies the
 * views through the protected constructor. Because the fields are final, each binding keeps the
 * view objects it was built with.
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

public abstract class ActivityDrivingInspectHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView vDrivingHistoryCount;

  @NonNull
  public final TextView vDrivingHistoryDec;

  /**
   * A RecyclerView handle; the binding sets no adapter or layout manager, so the caller must
   * supply both before items appear.
   */
  @NonNull
  public final RecyclerView vDrivingHistoryRecycler;

  /**
   * The concrete subclass passes 0 for _localFieldCount because nothing observable is bound.
   */
  protected ActivityDrivingInspectHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vDrivingHistoryCount,
      TextView vDrivingHistoryDec,
      RecyclerView vDrivingHistoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDrivingHistoryCount = vDrivingHistoryCount;
    this.vDrivingHistoryDec = vDrivingHistoryDec;
    this.vDrivingHistoryRecycler = vDrivingHistoryRecycler;
  }

  @NonNull
  public static ActivityDrivingInspectHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingInspectHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only provides layout params, and a
    // null root provides none.
    return ViewDataBinding.<ActivityDrivingInspectHistoryBinding>inflateInternal(inflater, R.layout.activity_driving_inspect_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingInspectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingInspectHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingInspectHistoryBinding>inflateInternal(inflater, R.layout.activity_driving_inspect_history, null, false, component);
  }

  public static ActivityDrivingInspectHistoryBinding bind(@NonNull View view) {
    // view must be a root inflated from this layout that still carries its layout tag, because the
    // base class resolves the binding from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingInspectHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this layout's concrete subclass.
    return (ActivityDrivingInspectHistoryBinding)bind(component, view, R.layout.activity_driving_inspect_history);
  }
}
