/*
 * Exposes the four views of the fragment_chartered_stats layout as typed final fields and offers
 * static bind and inflate entry points that return this binding type. Every factory ends in one of
 * two library calls, bind or inflateInternal, keyed by the same layout resource. The short
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated ones that
 * take a component explicitly. The layout declares no variables, so a built binding only serves as
 * a holder for its views.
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

public abstract class FragmentCharteredStatsBinding extends ViewDataBinding {
  @NonNull
  public final View statsCharterHeadView;

  @NonNull
  public final RecyclerView statsCharterList;

  @NonNull
  public final LinearLayout statsCharterOrder;

  @NonNull
  public final StickyNavLayout statsCharterSticky;

  /**
   * Stores the views located by the subclass; each must be non-null to honour the NonNull field
   * contracts.
   */
  protected FragmentCharteredStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statsCharterHeadView, RecyclerView statsCharterList, LinearLayout statsCharterOrder,
      StickyNavLayout statsCharterSticky) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsCharterHeadView = statsCharterHeadView;
    this.statsCharterList = statsCharterList;
    this.statsCharterOrder = statsCharterOrder;
    this.statsCharterSticky = statsCharterSticky;
  }

  public static FragmentCharteredStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCharteredStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCharteredStatsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a fragment_chartered_stats
    // layout.
    return (FragmentCharteredStatsBinding)bind(component, view, R.layout.fragment_chartered_stats);
  }

  @Deprecated
  @NonNull
  public static FragmentCharteredStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCharteredStatsBinding)inflateInternal(inflater, R.layout.fragment_chartered_stats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCharteredStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCharteredStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return (FragmentCharteredStatsBinding)inflateInternal(inflater, R.layout.fragment_chartered_stats, null, false, component);
  }
}
