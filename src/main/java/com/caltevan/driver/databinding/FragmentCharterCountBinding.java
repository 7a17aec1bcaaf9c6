/*
 * Gives typed access to the four views of the charter count layout. One of them, the
 * StickyNavLayout, is the layout root itself. The static inflate and bind overloads reduce to
 * inflateInternal or bind against R.layout.fragment_charter_count. The shorter overloads supply
 * DataBindingUtil's default component. The protected constructor stores the views a subclass has
 * already found, and each field is set once.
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

@SuppressWarnings("unchecked")
public abstract class FragmentCharterCountBinding extends ViewDataBinding {

    @NonNull
    public final View statsCharterHeadView;

    @NonNull
    public final RecyclerView statsCharterList;

    @NonNull
    public final LinearLayout statsCharterOrder;

    @NonNull
    public final StickyNavLayout statsCharterSticky;

    /**
     * Argument order must match the subclass's call. The head view is typed only as View, so any
     * view class in the layout fits there.
     */
    protected FragmentCharterCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View statsCharterHeadView, RecyclerView statsCharterList, LinearLayout statsCharterOrder,
        StickyNavLayout statsCharterSticky) {
      super(_bindingComponent, _root, _localFieldCount);
      this.statsCharterHeadView = statsCharterHeadView;
      this.statsCharterList = statsCharterList;
      this.statsCharterOrder = statsCharterOrder;
      this.statsCharterSticky = statsCharterSticky;
    }

  @NonNull
  public static FragmentCharterCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCharterCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree joins root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCharterCountBinding>inflateInternal(inflater, R.layout.fragment_charter_count, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCharterCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCharterCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentCharterCountBinding>inflateInternal(inflater, R.layout.fragment_charter_count, null, false, component);
  }

  public static FragmentCharterCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCharterCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's base return type. The view should be the root of this layout.
    return (FragmentCharterCountBinding)bind(component, view, R.layout.fragment_charter_count);
  }
}
