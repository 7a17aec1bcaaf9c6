/*
 * Holds typed references to seven views of the activity_sale_search layout, including an EditText,
 * two RecyclerViews, a DriverMapView and several text and plain views. It also supplies the
 * standard static factories. Inflate overloads create views from R.layout.activity_sale_search,
 * and bind overloads adopt an existing tree. Each overload that lacks a component argument passes
 * DataBindingUtil's default component to its counterpart, which delegates to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.map.DriverMapView;

public abstract class ActivitySaleSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Declared as a plain View, so only View methods such as setOnClickListener are available
   * without a cast.
   */
  @NonNull
  public final View saleSearchCancel;

  @NonNull
  public final TextView saleSearchEdit;

  @NonNull
  public final RecyclerView saleSearchList;

  @NonNull
  public final DriverMapView saleSearchMap;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameter order must match the array slots 1 through 7 that the subclass casts from; a
   * mismatch would assign the wrong views to these fields.
   */
  protected ActivitySaleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      RecyclerView rvContent,
      View saleSearchCancel,
      TextView saleSearchEdit,
      RecyclerView saleSearchList,
      DriverMapView saleSearchMap,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.rvContent = rvContent;
    this.saleSearchCancel = saleSearchCancel;
    this.saleSearchEdit = saleSearchEdit;
    this.saleSearchList = saleSearchList;
    this.saleSearchMap = saleSearchMap;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivitySaleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through unchanged. With true and a non-null parent, the root is added to
    // that parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleSearchBinding>inflateInternal(inflater, R.layout.activity_sale_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleSearchBinding>inflateInternal(inflater, R.layout.activity_sale_search, null, false, component);
  }

  public static ActivitySaleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySaleSearchBinding)bind(component, view, R.layout.activity_sale_search);
  }
}
