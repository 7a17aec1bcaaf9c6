/*
 * Holds final handles to the six views of the activity_driving_face layout, plus the static
 * factories that create or attach a binding. Inflation goes through
 * ViewDataBinding.inflateInternal and attachment through bind, both keyed by
 * R.layout.activity_driving_face. The concrete subclass they produce fills these fields through
 * the protected constructor.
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

import com.caltevan.driver.R;

public abstract class ActivityDrivingFaceBinding extends ViewDataBinding {
  /**
   * The three drivingFace containers are plain ViewGroups, so only generic child access is
   * available through them.
   */
  @NonNull
  public final ViewGroup drivingFace1;

  @NonNull
  public final ViewGroup drivingFace2;

  @NonNull
  public final ViewGroup drivingFace3;

  @NonNull
  public final View vDrivingFaceButton;

  @NonNull
  public final View vDrivingFaceLoading;

  /**
   * Typed as TextView so its text can be set directly without a cast.
   */
  @NonNull
  public final TextView vDrivingFaceProtocol;

  /**
   * The concrete subclass passes 0 for _localFieldCount because the layout binds no observable
   * data.
   */
  protected ActivityDrivingFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewGroup drivingFace1,
      ViewGroup drivingFace2,
      ViewGroup drivingFace3,
      View vDrivingFaceButton,
      View vDrivingFaceLoading,
      TextView vDrivingFaceProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drivingFace1 = drivingFace1;
    this.drivingFace2 = drivingFace2;
    this.drivingFace3 = drivingFace3;
    this.vDrivingFaceButton = vDrivingFaceButton;
    this.vDrivingFaceLoading = vDrivingFaceLoading;
    this.vDrivingFaceProtocol = vDrivingFaceProtocol;
  }

  @NonNull
  public static ActivityDrivingFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent(), which stays null until the
    // app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params, and a null root supplies none.
    return ViewDataBinding.<ActivityDrivingFaceBinding>inflateInternal(inflater, R.layout.activity_driving_face, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingFaceBinding>inflateInternal(inflater, R.layout.activity_driving_face, null, false, component);
  }

  public static ActivityDrivingFaceBinding bind(@NonNull View view) {
    // view must be an inflated activity_driving_face root that still has its layout tag, because
    // that tag is how the base class picks the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the matching concrete subclass.
    return (ActivityDrivingFaceBinding)bind(component, view, R.layout.activity_driving_face);
  }
}
