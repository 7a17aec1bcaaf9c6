/*
 * Exposes the four views of R.layout.fragment_online_order_tab as final fields: a RecyclerView, a
 * SwipeRefreshLayout, a TextView and a plain View. The inflate overloads create a new tree through
 * inflateInternal. The bind overloads wrap an existing one. The variants without a component fall
 * back to DataBindingUtil's default component. A subclass passes the found views to the protected
 * constructor, which assigns each field once.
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
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentOnlineOrderTabBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SwipeRefreshLayout rvRefresh;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final View vNoData;

    /**
     * Parameters follow alphabetical field order, and the subclass must pass views in exactly this
     * sequence. The vNoData parameter is typed as View, so any view class can fill it.
     */
    protected FragmentOnlineOrderTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvContent, SwipeRefreshLayout rvRefresh, TextView tvDescription, View vNoData) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rvContent = rvContent;
      this.rvRefresh = rvRefresh;
      this.tvDescription = tvDescription;
      this.vNoData = vNoData;
    }

  @NonNull
  public static FragmentOnlineOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOnlineOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may be null and only supplies layout parameters.
    return ViewDataBinding.<FragmentOnlineOrderTabBinding>inflateInternal(inflater, R.layout.fragment_online_order_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentOnlineOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller adds the returned root to its container.
    return ViewDataBinding.<FragmentOnlineOrderTabBinding>inflateInternal(inflater, R.layout.fragment_online_order_tab, null, false, component);
  }

  public static FragmentOnlineOrderTabBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentOnlineOrderTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns the base type, hence the cast. The view should be the root of this
    // layout.
    return (FragmentOnlineOrderTabBinding)bind(component, view, R.layout.fragment_online_order_tab);
  }
}
