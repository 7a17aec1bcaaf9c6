/*
 * Gives typed access to the two views of the activity_driving_inspect_image layout, plus static
 * factories. Every factory resolves to inflateInternal or bind with
 * R.layout.activity_driving_inspect_image, and the concrete subclass they produce supplies both
 * views to the protected constructor.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public abstract class ActivityDrivingInspectImageBinding extends ViewDataBinding {
  /**
   * An ImageView, so image content can be set on it directly.
   */
  @NonNull
  public final ImageView vDrivingImage;

  /**
   * Kept as a plain View, so only generic View calls such as click listeners are available on it.
   */
  @NonNull
  public final View vDrivingImageSave;

  /**
   * The concrete subclass passes 0 for _localFieldCount because no observable data is bound.
   */
  protected ActivityDrivingInspectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vDrivingImage,
      View vDrivingImageSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDrivingImage = vDrivingImage;
    this.vDrivingImageSave = vDrivingImageSave;
  }

  @NonNull
  public static ActivityDrivingInspectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingInspectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the tree into root. With false, root only provides layout params,
    // and none when root is null.
    return ViewDataBinding.<ActivityDrivingInspectImageBinding>inflateInternal(inflater, R.layout.activity_driving_inspect_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingInspectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingInspectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingInspectImageBinding>inflateInternal(inflater, R.layout.activity_driving_inspect_image, null, false, component);
  }

  public static ActivityDrivingInspectImageBinding bind(@NonNull View view) {
    // view must be the tagged root of an inflated activity_driving_inspect_image tree, because
    // that tag is how the base class finds the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingInspectImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id guarantees the produced binding is this type, which keeps the cast valid.
    return (ActivityDrivingInspectImageBinding)bind(component, view, R.layout.activity_driving_inspect_image);
  }
}
