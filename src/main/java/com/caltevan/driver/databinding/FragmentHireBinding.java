/*
 * Declares typed handles to the views of the fragment_hire layout, along with the static entry
 * points that produce them. Each inflate and bind overload ends in a ViewDataBinding helper called
 * with R.layout.fragment_hire, which returns the concrete binding subclass. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The fields are final and set once
 * in the constructor, so a binding always refers to the views of a single inflation.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.DateTab;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

public abstract class FragmentHireBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout charterChoice;

  @NonNull
  public final DateTab charterDate;

  @NonNull
  public final IconText charterLine;

  @NonNull
  public final RecyclerView charterList;

  @NonNull
  public final View charterNoData;

  @NonNull
  public final FrameLayout charterProtocolcheck;

  @NonNull
  public final SwipeRefreshLayout charterRefresh;

  @NonNull
  public final TextView charterRefreshText;

  @NonNull
  public final IconText charterState;

  @NonNull
  public final IconText checkprotocol;

  @NonNull
  public final View noData;

  /**
   * Subclasses must pass the views in exactly this parameter order. Each one lands in the field of
   * the same name, and _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentHireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout charterChoice, DateTab charterDate, IconText charterLine,
      RecyclerView charterList, View charterNoData, FrameLayout charterProtocolcheck,
      SwipeRefreshLayout charterRefresh, TextView charterRefreshText, IconText charterState,
      IconText checkprotocol, View noData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterChoice = charterChoice;
    this.charterDate = charterDate;
    this.charterLine = charterLine;
    this.charterList = charterList;
    this.charterNoData = charterNoData;
    this.charterProtocolcheck = charterProtocolcheck;
    this.charterRefresh = charterRefresh;
    this.charterRefreshText = charterRefreshText;
    this.charterState = charterState;
    this.checkprotocol = checkprotocol;
    this.noData = noData;
  }

  @NonNull
  public static FragmentHireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the given component. The
    // type argument fixes the returned class.
    return ViewDataBinding.<FragmentHireBinding>inflateInternal(inflater, R.layout.fragment_hire, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent and no layout parameters taken
    // from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so nothing is attached and no parent shapes the layout parameters.
    return ViewDataBinding.<FragmentHireBinding>inflateInternal(inflater, R.layout.fragment_hire, null, false, component);
  }

  public static FragmentHireBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_hire layout for the binding to map its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHireBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the view and layout id to the concrete binding. The cast narrows the base-type result.
    return (FragmentHireBinding)bind(component, view, R.layout.fragment_hire);
  }
}
