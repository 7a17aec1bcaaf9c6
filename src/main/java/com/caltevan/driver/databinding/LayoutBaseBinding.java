/*
 * Declares the binding type for layout_base, which exposes a ViewGroup content container and a
 * separate View. Both are final and set only through a subclass's call to the constructor. The
 * static inflate overloads build layout_base and its binding together, using DataBindingUtil's
 * default component unless one is given. bind wraps a view that was already inflated from that
 * layout.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup layoutBaseContent;

  @NonNull
  public final View noDataView;

  /**
   * Stores the two views without checking them; the NonNull annotations on the fields depend on
   * the subclass passing non-null views in this order.
   */
  protected LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup layoutBaseContent,
      View noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBaseContent = layoutBaseContent;
    this.noDataView = noDataView;
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseBinding>inflateInternal(inflater, R.layout.layout_base, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to place the root in
    // a hierarchy.
    return ViewDataBinding.<LayoutBaseBinding>inflateInternal(inflater, R.layout.layout_base, null, false, component);
  }

  public static LayoutBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBaseBinding)bind(component, view, R.layout.layout_base);
  }
}
