/*
 * Declares the binding type for fragment_chartered, which holds its seven id-mapped views: a
 * DateTab, two IconText views, a RecyclerView, a plain View, a SwipeRefreshLayout and a TextView.
 * The fields are final and set only in the constructor. FragmentCharteredBindingImpl calls that
 * constructor with the views taken from slots 1 to 7 of its bindings array. The static inflate
 * overloads create the layout and the binding together, using DataBindingUtil's default component
 * unless one is passed, and bind wraps a view that was already inflated from fragment_chartered.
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
import com.caltevan.driver.view.widget.DateTab;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

public abstract class FragmentCharteredBinding extends ViewDataBinding {
  @NonNull
  public final DateTab charterDate;

  @NonNull
  public final IconText charterLine;

  @NonNull
  public final RecyclerView charterList;

  @NonNull
  public final View charterNoData;

  /**
   * This SwipeRefreshLayout is the app's own widget class from com.caltevan.driver.view.widget,
   * not the androidx one.
   */
  @NonNull
  public final SwipeRefreshLayout charterRefresh;

  @NonNull
  public final TextView charterRefreshText;

  @NonNull
  public final IconText charterState;

  /**
   * The parameter order matches slots 1 to 7 in FragmentCharteredBindingImpl. The two IconText
   * arguments, charterLine and charterState, share a type, so only their position keeps them
   * apart.
   */
  protected FragmentCharteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTab charterDate,
      IconText charterLine,
      RecyclerView charterList,
      View charterNoData,
      SwipeRefreshLayout charterRefresh,
      TextView charterRefreshText,
      IconText charterState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charterDate = charterDate;
    this.charterLine = charterLine;
    this.charterList = charterList;
    this.charterNoData = charterNoData;
    this.charterRefresh = charterRefresh;
    this.charterRefreshText = charterRefreshText;
    this.charterState = charterState;
  }

  @NonNull
  public static FragmentCharteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCharteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCharteredBinding>inflateInternal(inflater, R.layout.fragment_chartered, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCharteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCharteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCharteredBinding>inflateInternal(inflater, R.layout.fragment_chartered, null, false, component);
  }

  public static FragmentCharteredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCharteredBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the layout id tells the library which binding to build for the
    // view.
    return (FragmentCharteredBinding)bind(component, view, R.layout.fragment_chartered);
  }
}
