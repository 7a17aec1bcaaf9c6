/*
 * Declares final handles to the nine views of the activity_driving_camera layout, plus the static
 * factories that produce a binding. Callers either inflate the layout fresh or bind a root that is
 * already inflated. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_driving_camera, and that step builds the concrete subclass that supplies these
 * views to the protected constructor. Each field is set once, so a binding keeps the same view
 * objects for as long as it lives.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.expand.driving.widget.CameraPreview;

public abstract class ActivityDrivingCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDrivingCameraIcon;

  @NonNull
  public final View ivDrivingCameraLoading;

  @NonNull
  public final View ivDrivingCover;

  @NonNull
  public final ImageView ivDrivingImage;

  /**
   * Typed as the app's CameraPreview widget. The concrete subclass casts the mapped view to this
   * type, so the matching layout element must be that class or the cast throws ClassCastException.
   */
  @NonNull
  public final CameraPreview svDrivingCamera;

  @NonNull
  public final TextView tvDrivingCameraText;

  /**
   * Held as a ViewFlipper, so its children can be switched one at a time through the platform API.
   */
  @NonNull
  public final ViewFlipper vDrivingCameraTime;

  /**
   * Typed only as ViewGroup, so callers can reach its children but get no more specific widget
   * API.
   */
  @NonNull
  public final ViewGroup vDrivingCameraTip;

  @NonNull
  public final View vDrivingCameraWarning;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The concrete
   * subclass passes 0 because no variables exist.
   */
  protected ActivityDrivingCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDrivingCameraIcon,
      View ivDrivingCameraLoading,
      View ivDrivingCover,
      ImageView ivDrivingImage,
      CameraPreview svDrivingCamera,
      TextView tvDrivingCameraText,
      ViewFlipper vDrivingCameraTime,
      ViewGroup vDrivingCameraTip,
      View vDrivingCameraWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrivingCameraIcon = ivDrivingCameraIcon;
    this.ivDrivingCameraLoading = ivDrivingCameraLoading;
    this.ivDrivingCover = ivDrivingCover;
    this.ivDrivingImage = ivDrivingImage;
    this.svDrivingCamera = svDrivingCamera;
    this.tvDrivingCameraText = tvDrivingCameraText;
    this.vDrivingCameraTime = vDrivingCameraTime;
    this.vDrivingCameraTip = vDrivingCameraTip;
    this.vDrivingCameraWarning = vDrivingCameraWarning;
  }

  @NonNull
  public static ActivityDrivingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules. With true the new tree is added to root; with
    // false, root only supplies layout params, and a null root gives none.
    return ViewDataBinding.<ActivityDrivingCameraBinding>inflateInternal(inflater, R.layout.activity_driving_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityDrivingCameraBinding>inflateInternal(inflater, R.layout.activity_driving_camera, null, false, component);
  }

  public static ActivityDrivingCameraBinding bind(@NonNull View view) {
    // view must be the root of an activity_driving_camera tree that still carries its layout tag,
    // because the base class resolves the binding class from that tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only because the layout id selects the matching concrete subclass.
    return (ActivityDrivingCameraBinding)bind(component, view, R.layout.activity_driving_camera);
  }
}
