/*
 * Declares the binding type for fragment_quick_count, which holds its seven id-mapped views: four
 * plain Views, a RecyclerView, a TextView and a StickyNavLayout. Each field is final and set only
 * in the constructor. FragmentQuickCountBindingImpl calls that constructor with slots 1 to 7 of
 * its bindings array, in parameter order. The static inflate overloads inflate
 * R.layout.fragment_quick_count and build the binding in one step, using DataBindingUtil's default
 * component. bind attaches a binding to a view that was already inflated from that layout.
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
import com.caltevan.driver.view.widget.StickyNavLayout;

public abstract class FragmentQuickCountBinding extends ViewDataBinding {
  @NonNull
  public final View statsQuickHeadView;

  @NonNull
  public final RecyclerView statsQuickList;

  @NonNull
  public final View statsQuickOrder;

  @NonNull
  public final View statsQuickSale;

  @NonNull
  public final TextView statsQuickSaleCount;

  @NonNull
  public final StickyNavLayout statsQuickSticky;

  @NonNull
  public final View vShiftSold;

  /**
   * Four of the seven parameters are plain View, so a swap among statsQuickHeadView,
   * statsQuickOrder, statsQuickSale and vShiftSold would still compile but bind the wrong views.
   * Their order must follow the impl's slots 1, 3, 4 and 7.
   */
  protected FragmentQuickCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statsQuickHeadView,
      RecyclerView statsQuickList,
      View statsQuickOrder,
      View statsQuickSale,
      TextView statsQuickSaleCount,
      StickyNavLayout statsQuickSticky,
      View vShiftSold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsQuickHeadView = statsQuickHeadView;
    this.statsQuickList = statsQuickList;
    this.statsQuickOrder = statsQuickOrder;
    this.statsQuickSale = statsQuickSale;
    this.statsQuickSaleCount = statsQuickSaleCount;
    this.statsQuickSticky = statsQuickSticky;
    this.vShiftSold = vShiftSold;
  }

  @NonNull
  public static FragmentQuickCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom DataBindingComponent get the same
    // result as calling the deprecated overload below with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickCountBinding>inflateInternal(inflater, R.layout.fragment_quick_count, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickCountBinding>inflateInternal(inflater, R.layout.fragment_quick_count, null, false, component);
  }

  public static FragmentQuickCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuickCountBinding)bind(component, view, R.layout.fragment_quick_count);
  }
}
