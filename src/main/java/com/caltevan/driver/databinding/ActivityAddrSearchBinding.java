/*
 * Holds typed references to the eleven id-carrying views of the activity_addr_search layout. Its
 * static factories either inflate that layout or bind a view that is already inflated. Every
 * public factory passes its work to one of the deprecated overloads that take an explicit
 * component. Those overloads call the ViewDataBinding helpers bind or inflateInternal with
 * R.layout.activity_addr_search and cast the result. The concrete subclass fills the final fields
 * through the protected constructor, so callers can read the views straight from the fields once a
 * factory returns.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.SideBar;
import com.caltevan.driver.view.widget.Title;
import com.loopeer.shadow.ShadowView;

public abstract class ActivityAddrSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SideBar sbSearch;

  @NonNull
  public final Title tbTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final RelativeLayout vCityArea;

  @NonNull
  public final ShadowView vSearch;

  /**
   * Receives views that the subclass has already looked up and stores each one in its final field.
   * _localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0 because
   * nothing is observed.
   */
  protected ActivityAddrSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etContent, ImageView ivTag, RecyclerView rvCity, RecyclerView rvContent,
      RecyclerView rvRecommend, SideBar sbSearch, Title tbTitle, TextView tvCancel,
      TextView tvCity, RelativeLayout vCityArea, ShadowView vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivTag = ivTag;
    this.rvCity = rvCity;
    this.rvContent = rvContent;
    this.rvRecommend = rvRecommend;
    this.sbSearch = sbSearch;
    this.tbTitle = tbTitle;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.vCityArea = vCityArea;
    this.vSearch = vSearch;
  }

  /**
   * Uses the default component held by DataBindingUtil, which stays null unless one has been
   * registered. This is the usual entry point when the view was inflated elsewhere.
   */
  public static ActivityAddrSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddrSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_addr_search, because the binding class
    // is looked up from that layout id.
    return (ActivityAddrSearchBinding)bind(component, view, R.layout.activity_addr_search);
  }

  @Deprecated
  @NonNull
  public static ActivityAddrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When root is null the tree stays
    // detached and gets no layout params from a parent.
    return (ActivityAddrSearchBinding)inflateInternal(inflater, R.layout.activity_addr_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // until the caller adds it somewhere.
    return (ActivityAddrSearchBinding)inflateInternal(inflater, R.layout.activity_addr_search, null, false, component);
  }
}
