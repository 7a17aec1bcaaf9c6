/*
 * Exposes the five id-carrying views of activity_car (an image, three text views and a title bar)
 * as public final fields. Its static factories inflate the layout or bind an existing view. The
 * simple overloads pass the default component to the deprecated ones, which use the layout id
 * R.layout.activity_car and cast the result to this type.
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
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityCarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView carService;

  @NonNull
  public final Title carTitle;

  /**
   * Stores the views that the subclass resolved; the subclass always passes 0 local fields.
   */
  protected ActivityCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carImage, TextView carName, TextView carNum, TextView carService, Title carTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.carName = carName;
    this.carNum = carNum;
    this.carService = carService;
    this.carTitle = carTitle;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of activity_car.
    return (ActivityCarBinding)bind(component, view, R.layout.activity_car);
  }

  @Deprecated
  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, or root is null, the tree is returned detached.
    return (ActivityCarBinding)inflateInternal(inflater, R.layout.activity_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached until the caller adds it.
    return (ActivityCarBinding)inflateInternal(inflater, R.layout.activity_car, null, false, component);
  }
}
