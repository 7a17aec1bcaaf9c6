/*
 * Exposes the views of the charter layout as final, typed fields, so callers reach them without
 * looking them up by id. Every static entry point ends in one of two library routines:
 * inflateInternal builds a new view tree from R.layout.fragment_charter, and bind wraps a tree
 * that already exists. The overloads that take no component pass DataBindingUtil's default
 * component. A subclass finds the views and hands them to the protected constructor, which stores
 * each one once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.DateTab;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentCharterBinding extends ViewDataBinding {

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
    public final SwipeRefreshLayout charterRefresh;

    @NonNull
    public final TextView charterRefreshText;

    @NonNull
    public final IconText charterState;

    /**
     * Argument order must match the subclass's call exactly. Two parameters are IconText, so
     * swapping charterLine and charterState would still compile but would wire each field to the
     * wrong view.
     */
    protected FragmentCharterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout charterChoice, DateTab charterDate, IconText charterLine,
        RecyclerView charterList, View charterNoData, SwipeRefreshLayout charterRefresh,
        TextView charterRefreshText, IconText charterState) {
      // The third argument sizes the parent's table of observed local fields.
      super(_bindingComponent, _root, _localFieldCount);
      this.charterChoice = charterChoice;
      this.charterDate = charterDate;
      this.charterLine = charterLine;
      this.charterList = charterList;
      this.charterNoData = charterNoData;
      this.charterRefresh = charterRefresh;
      this.charterRefreshText = charterRefreshText;
      this.charterState = charterState;
    }

  @NonNull
  public static FragmentCharterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component, so this overload differs from the
    // four-argument one only in that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCharterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root may be null
    // and only lends layout parameters.
    return ViewDataBinding.<FragmentCharterBinding>inflateInternal(inflater, R.layout.fragment_charter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCharterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCharterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no parent layout parameters until the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentCharterBinding>inflateInternal(inflater, R.layout.fragment_charter, null, false, component);
  }

  public static FragmentCharterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCharterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns the base ViewDataBinding, hence the cast. The view passed in should
    // be the root of a fragment_charter tree.
    return (FragmentCharterBinding)bind(component, view, R.layout.fragment_charter);
  }
}
