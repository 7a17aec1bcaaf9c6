/*
 * Gives typed access to the hailing settings layout through final fields for two switches, a
 * layout group and three text views. Every inflate and bind overload resolves through
 * ViewDataBinding with R.layout.activity_hailing_set. Overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SwitchView;

public abstract class ActivityHailingSetBinding extends ViewDataBinding {
  /**
   * The six fields appear in case-sensitive name order, and the constructor parameters use the
   * same order.
   */
  @NonNull
  public final TextView onlineSetEndTime;

  @NonNull
  public final LinearLayout onlineSetPreLayout;

  @NonNull
  public final SwitchView onlineSetPreSwitch;

  @NonNull
  public final TextView onlineSetSave;

  @NonNull
  public final TextView onlineSetStartTime;

  @NonNull
  public final SwitchView onlineSetSwitch;

  /**
   * A subclass passes views already pulled from the layout. Each one is stored once, without
   * checks.
   */
  protected ActivityHailingSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onlineSetEndTime, LinearLayout onlineSetPreLayout,
      SwitchView onlineSetPreSwitch, TextView onlineSetSave, TextView onlineSetStartTime,
      SwitchView onlineSetSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineSetEndTime = onlineSetEndTime;
    this.onlineSetPreLayout = onlineSetPreLayout;
    this.onlineSetPreSwitch = onlineSetPreSwitch;
    this.onlineSetSave = onlineSetSave;
    this.onlineSetStartTime = onlineSetStartTime;
    this.onlineSetSwitch = onlineSetSwitch;
  }

  @NonNull
  public static ActivityHailingSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHailingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHailingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_hailing_set and returns the binding created for it.
    return ViewDataBinding.<ActivityHailingSetBinding>inflateInternal(inflater, R.layout.activity_hailing_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHailingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHailingSetBinding>inflateInternal(inflater, R.layout.activity_hailing_set, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityHailingSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHailingSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_hailing_set.
    return (ActivityHailingSetBinding)bind(component, view, R.layout.activity_hailing_set);
  }
}
