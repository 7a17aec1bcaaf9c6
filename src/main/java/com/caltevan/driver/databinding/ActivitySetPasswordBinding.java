/*
 * Holds typed references to four views of the activity_set_password layout: two TextViews, a plain
 * View and a Title. It offers static inflate and bind factories for that layout. Inflate builds
 * the tree from R.layout.activity_set_password, while bind wraps an existing one. The overloads
 * without a component supply DataBindingUtil's default component before delegating to
 * ViewDataBinding.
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
import com.caltevan.driver.view.widget.Title;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView newPasswordAgain;

  /**
   * Declared as a plain View, so without a cast it offers only View methods such as
   * setOnClickListener.
   */
  @NonNull
  public final View newPasswordClick;

  @NonNull
  public final TextView newPasswordInput;

  @NonNull
  public final Title newPasswordTitle;

  /**
   * Parameters follow the alphabetical order of the field names, and callers must pass views in
   * exactly this order.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newPasswordAgain,
      View newPasswordClick,
      TextView newPasswordInput,
      Title newPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newPasswordAgain = newPasswordAgain;
    this.newPasswordClick = newPasswordClick;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordTitle = newPasswordTitle;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null parent, the root is added to that parent at once; with
    // false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
