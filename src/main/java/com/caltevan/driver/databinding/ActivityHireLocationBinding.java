/*
 * Exposes five views of the activity_hire_location layout: a state ImageView, a MapView, an
 * address TextView and two plain views named for call and navigation. The inflate overloads create
 * the tree from the layout resource, and bind wraps one that already exists. Every path goes
 * through ViewDataBinding, which produces the concrete subclass for this layout. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityHireLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  /**
   * Only the reference is held here. Whatever the map widget needs beyond being in the tree must
   * be done by the binding's owner.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  /**
   * tvCall and tvNavi are plain View, which is enough for click handling but needs a cast for text
   * methods.
   */
  @NonNull
  public final View tvCall;

  @NonNull
  public final View tvNavi;

  /**
   * Parameters are stored in the positional order the subclass passes them, which matches bindings
   * slots 1 to 5.
   */
  protected ActivityHireLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState,
      MapView mapView,
      TextView tvAddress,
      View tvCall,
      View tvNavi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvNavi = tvNavi;
  }

  @NonNull
  public static ActivityHireLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the tree joins root during inflation. If it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHireLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHireLocationBinding>inflateInternal(inflater, R.layout.activity_hire_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHireLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHireLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a window or parent.
    return ViewDataBinding.<ActivityHireLocationBinding>inflateInternal(inflater, R.layout.activity_hire_location, null, false, component);
  }

  public static ActivityHireLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHireLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an activity_hire_location tree, since the result is cast to this
    // class.
    return (ActivityHireLocationBinding)bind(component, view, R.layout.activity_hire_location);
  }
}
