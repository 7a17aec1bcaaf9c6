/*
 * Declares typed references to the sale location screen's views, with static factories for the
 * sale location layout. The views include a map view, shadowed containers for the search and
 * bottom areas, a loading view and two nested layout bindings. The protected constructor stores
 * each argument into its final field once, so a concrete subclass must find all fourteen members
 * first. Factory overloads without a component use DataBindingUtil's default one and forward to
 * the deprecated forms, which pass the fixed layout id to the base class and cast the result.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.LoadView;
import com.caltevan.driver.view.widget.Title;
import com.caltevan.driver.view.widget.bubble.BobbleView;
import com.loopeer.shadow.ShadowView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivitySaleLocationBinding extends ViewDataBinding {
  @NonNull
  public final BobbleView bvPlace;

  @NonNull
  public final AppCompatImageView ivCurPlace;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Title tbTitle;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCurCity;

  @NonNull
  public final AppCompatTextView tvSearchHint;

  @NonNull
  public final ShadowView vBottom;

  /**
   * Unlike most members, this holds a binding for a nested layout rather than a view, so its views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ViewAddressChoiceBinding vChoice;

  /**
   * Another nested layout binding; its getRoot() gives the view that sits in this screen's tree.
   */
  @NonNull
  public final ViewAddressConfirmBinding vConfirm;

  @NonNull
  public final ShadowView vSearch;

  @NonNull
  public final ShadowView vSearchMini;

  /**
   * The arguments follow the field declaration order, which is alphabetical by name, so vChoice
   * and vConfirm come between vBottom and vSearch.
   */
  protected ActivitySaleLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BobbleView bvPlace, AppCompatImageView ivCurPlace, AppCompatImageView ivLocation,
      LoadView loadView, MapView mapView, Title tbTitle, AppCompatTextView tvCity,
      AppCompatTextView tvCurCity, AppCompatTextView tvSearchHint, ShadowView vBottom,
      ViewAddressChoiceBinding vChoice, ViewAddressConfirmBinding vConfirm, ShadowView vSearch,
      ShadowView vSearchMini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvPlace = bvPlace;
    this.ivCurPlace = ivCurPlace;
    this.ivLocation = ivLocation;
    this.loadView = loadView;
    this.mapView = mapView;
    this.tbTitle = tbTitle;
    this.tvCity = tvCity;
    this.tvCurCity = tvCurCity;
    this.tvSearchHint = tvSearchHint;
    this.vBottom = vBottom;
    this.vChoice = vChoice;
    this.vConfirm = vConfirm;
    this.vSearch = vSearch;
    this.vSearchMini = vSearchMini;
  }

  /**
   * The view must be the root of an inflated sale location layout, since the base bind call is
   * given that layout id.
   */
  public static ActivitySaleLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySaleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySaleLocationBinding)bind(component, view, R.layout.activity_sale_location);
  }

  @Deprecated
  @NonNull
  public static ActivitySaleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySaleLocationBinding)inflateInternal(inflater, R.layout.activity_sale_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaleLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attaching, the root gets no parent layout parameters and stays
   * detached.
   */
  @Deprecated
  @NonNull
  public static ActivitySaleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySaleLocationBinding)inflateInternal(inflater, R.layout.activity_sale_location, null, false, component);
  }
}
