/*
 * Gives typed access to four views of the activity_driving_upload layout: two TextViews, a
 * RecyclerView and the project's own Title widget. The inflate overloads create the tree from the
 * resource, while the bind overloads wrap an existing root. Both hand off to ViewDataBinding,
 * which returns the concrete subclass for this layout. Overloads without a component use
 * DataBindingUtil's default one and forward to the deprecated overloads that take it.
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
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityDrivingUploadBinding extends ViewDataBinding {
  /**
   * Declared as TextView, so callers get only TextView methods unless they cast.
   */
  @NonNull
  public final TextView vDrivingUploadEdit;

  @NonNull
  public final TextView vDrivingUploadEditCount;

  @NonNull
  public final RecyclerView vDrivingUploadRecycler;

  /**
   * Typed as the Title class from view.widget, so its behaviour is defined there rather than by
   * the framework.
   */
  @NonNull
  public final Title vDrivingUploadTitle;

  /**
   * Views arrive positionally from the subclass, edit, edit count, recycler and title, matching
   * bindings slots 1 to 4.
   */
  protected ActivityDrivingUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vDrivingUploadEdit,
      TextView vDrivingUploadEditCount,
      RecyclerView vDrivingUploadRecycler,
      Title vDrivingUploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDrivingUploadEdit = vDrivingUploadEdit;
    this.vDrivingUploadEditCount = vDrivingUploadEditCount;
    this.vDrivingUploadRecycler = vDrivingUploadRecycler;
    this.vDrivingUploadTitle = vDrivingUploadTitle;
  }

  @NonNull
  public static ActivityDrivingUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only contributes layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingUploadBinding>inflateInternal(inflater, R.layout.activity_driving_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the caller to place getRoot().
    return ViewDataBinding.<ActivityDrivingUploadBinding>inflateInternal(inflater, R.layout.activity_driving_upload, null, false, component);
  }

  public static ActivityDrivingUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_driving_upload tree, because the result is cast
    // to this class.
    return (ActivityDrivingUploadBinding)bind(component, view, R.layout.activity_driving_upload);
  }
}
