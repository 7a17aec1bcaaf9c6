/*
 * Gives typed access to the views of the map search screen: a ClearEditText input, a Title, two
 * RecyclerViews, two TextViews and a ShadowView. Static factories inflate
 * R.layout.activity_driving_map_search or attach to a view inflated from it, and all of them route
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that id. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). A subclass looks the views up and hands
 * them to the protected constructor, which stores them in final fields.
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
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.Title;
import com.loopeer.shadow.ShadowView;

public abstract class ActivityDrivingMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final Title onlineDetailTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShadowView vSearch;

  /**
   * Parameters come in alphabetical order of field name. The subclass must map its array slots
   * onto this order, which differs from the slot numbering.
   */
  protected ActivityDrivingMapSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etContent, Title onlineDetailTitle,
      RecyclerView rvContent, RecyclerView rvTips, TextView tvCity, TextView tvContent,
      ShadowView vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.onlineDetailTitle = onlineDetailTitle;
    this.rvContent = rvContent;
    this.rvTips = rvTips;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.vSearch = vSearch;
  }

  @NonNull
  public static ActivityDrivingMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the new view gets root's layout parameters, and it is added to root
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingMapSearchBinding>inflateInternal(inflater, R.layout.activity_driving_map_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingMapSearchBinding>inflateInternal(inflater, R.layout.activity_driving_map_search, null, false, component);
  }

  public static ActivityDrivingMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.activity_driving_map_search, and the returned
    // binding is cast to this type.
    return (ActivityDrivingMapSearchBinding)bind(component, view, R.layout.activity_driving_map_search);
  }
}
