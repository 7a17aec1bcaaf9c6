/*
 * Declares the typed view holder for activity_track_test, which exposes its map view, along with
 * the static entry points that create it. The inflate overloads without a component fall through
 * to the ones that take DataBindingUtil's default component, and those pass the layout id to
 * inflateInternal. bind wraps a view that was already inflated from this layout.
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
import com.caltevan.driver.view.widget.map.DriverMapView;

public abstract class ActivityTrackTestBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view with id online_map and never reassigned.
   */
  @NonNull
  public final DriverMapView onlineMap;

  protected ActivityTrackTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DriverMapView onlineMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineMap = onlineMap;
  }

  @NonNull
  public static ActivityTrackTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackTestBinding>inflateInternal(inflater, R.layout.activity_track_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent is given and the view is not attached, so the caller must add
    // the root to a hierarchy itself.
    return ViewDataBinding.<ActivityTrackTestBinding>inflateInternal(inflater, R.layout.activity_track_test, null, false, component);
  }

  public static ActivityTrackTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view, so the cast holds
    // only for a view of activity_track_test.
    return (ActivityTrackTestBinding)bind(component, view, R.layout.activity_track_test);
  }
}
