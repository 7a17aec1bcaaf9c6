/*
 * Gives typed access to the balance screen's three views with ids: a balance text, a RecyclerView
 * list and an empty-list view. Every static inflate and bind path ends in inflateInternal or bind
 * with R.layout.activity_check_balanceactivity. The fields are set once, by the constructor the
 * implementation calls.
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

public abstract class ActivityCheckBalanceactivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceData;

  @NonNull
  public final RecyclerView balanceList;

  @NonNull
  public final View vNoList;

  /**
   * The views arrive in slot order 1 to 3 from the implementation. _localFieldCount is 0 there
   * because nothing is observed.
   */
  protected ActivityCheckBalanceactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceData,
      RecyclerView balanceList,
      View vNoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceData = balanceData;
    this.balanceList = balanceList;
    this.vNoList = vNoList;
  }

  @NonNull
  public static ActivityCheckBalanceactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckBalanceactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckBalanceactivityBinding>inflateInternal(inflater, R.layout.activity_check_balanceactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckBalanceactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckBalanceactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCheckBalanceactivityBinding>inflateInternal(inflater, R.layout.activity_check_balanceactivity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityCheckBalanceactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckBalanceactivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckBalanceactivityBinding)bind(component, view, R.layout.activity_check_balanceactivity);
  }
}
