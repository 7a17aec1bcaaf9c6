/*
 * Declares typed handles to the twelve views of the fragment_quick layout and the static factories
 * that create them. Each inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.fragment_quick, which returns the concrete binding subclass. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). The final fields are set once in
 * the constructor, so the handles never point at a different tree later.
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

public abstract class FragmentQuickBinding extends ViewDataBinding {
  @NonNull
  public final IconText checkprotocol;

  @NonNull
  public final View noData;

  @NonNull
  public final LinearLayout quickButtom;

  @NonNull
  public final LinearLayout quickChoice;

  @NonNull
  public final DateTab quickDate;

  @NonNull
  public final IconText quickLine;

  @NonNull
  public final RecyclerView quickList;

  @NonNull
  public final View quickNoData;

  @NonNull
  public final FrameLayout quickProtocolcheck;

  @NonNull
  public final SwipeRefreshLayout quickRefresh;

  @NonNull
  public final TextView quickRefreshText;

  @NonNull
  public final IconText quickState;

  /**
   * Subclasses must pass the views in this exact order, since each one is stored in the field of
   * the same name. _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconText checkprotocol, View noData, LinearLayout quickButtom, LinearLayout quickChoice,
      DateTab quickDate, IconText quickLine, RecyclerView quickList, View quickNoData,
      FrameLayout quickProtocolcheck, SwipeRefreshLayout quickRefresh, TextView quickRefreshText,
      IconText quickState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkprotocol = checkprotocol;
    this.noData = noData;
    this.quickButtom = quickButtom;
    this.quickChoice = quickChoice;
    this.quickDate = quickDate;
    this.quickLine = quickLine;
    this.quickList = quickList;
    this.quickNoData = quickNoData;
    this.quickProtocolcheck = quickProtocolcheck;
    this.quickRefresh = quickRefresh;
    this.quickRefreshText = quickRefreshText;
    this.quickState = quickState;
  }

  @NonNull
  public static FragmentQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False only uses root for layout parameters, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding through the given
    // component.
    return ViewDataBinding.<FragmentQuickBinding>inflateInternal(inflater, R.layout.fragment_quick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from one.
    return ViewDataBinding.<FragmentQuickBinding>inflateInternal(inflater, R.layout.fragment_quick, null, false, component);
  }

  public static FragmentQuickBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_quick layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding returned for R.layout.fragment_quick.
    return (FragmentQuickBinding)bind(component, view, R.layout.fragment_quick);
  }
}
