/*
 * Gives typed access to the twelve views with ids in the activity_hailing_address_search layout: a
 * ClearEditText, three RecyclerViews, a SideBar, a Tencent MapView, a Title, two TextViews, an
 * ImageView, a RelativeLayout and a ShadowView. Each is a final field, set once by the protected
 * constructor from views a subclass finds in the tree. The static inflate methods build that tree
 * from the layout, and bind attaches to one already inflated. The overloads without a component
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so every path reaches
 * inflateInternal or ViewDataBinding.bind with R.layout.activity_hailing_address_search.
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
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityHailingAddressSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final ImageView ivTag;

  /**
   * This class only holds a reference to the MapView and makes no lifecycle calls on it.
   */
  @NonNull
  public final MapView mapView;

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
   * Parameters follow the field order, not the layout order. The three RecyclerViews and the two
   * TextViews share types, so a swapped argument still compiles and silently wires the wrong view;
   * for example, rvCity must come before rvContent and rvRecommend.
   */
  protected ActivityHailingAddressSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etContent, ImageView ivTag, MapView mapView,
      RecyclerView rvCity, RecyclerView rvContent, RecyclerView rvRecommend, SideBar sbSearch,
      Title tbTitle, TextView tvCancel, TextView tvCity, RelativeLayout vCityArea,
      ShadowView vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivTag = ivTag;
    this.mapView = mapView;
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

  @NonNull
  public static ActivityHailingAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHailingAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the layout_ attributes of the root element are dropped during
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHailingAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the one-argument form, but takes an explicit
    // component in place of the default one.
    return ViewDataBinding.<ActivityHailingAddressSearchBinding>inflateInternal(inflater, R.layout.activity_hailing_address_search, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHailingAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHailingAddressSearchBinding>inflateInternal(inflater, R.layout.activity_hailing_address_search, root, attachToRoot, component);
  }

  public static ActivityHailingAddressSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHailingAddressSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, creating it if needed,
    // cast to this type.
    return (ActivityHailingAddressSearchBinding)bind(component, view, R.layout.activity_hailing_address_search);
  }
}
