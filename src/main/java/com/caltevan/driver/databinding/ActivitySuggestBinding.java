/*
 * Abstract binding for the activity_suggest layout that exposes six views as public final fields:
 * a plain View, a RecyclerView and four TextViews. It also offers static factories to create it.
 * inflate builds the tree from R.layout.activity_suggest and bind wraps an existing one, both
 * through ViewDataBinding, and overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The constructor sets the fields once from views the
 * subclass maps.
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

public abstract class ActivitySuggestBinding extends ViewDataBinding {
  @NonNull
  public final View suggestClick;

  @NonNull
  public final TextView suggestContent;

  @NonNull
  public final RecyclerView suggestImage;

  @NonNull
  public final TextView suggestLimit;

  @NonNull
  public final TextView suggestPhone;

  @NonNull
  public final TextView suggestServicePhone;

  /**
   * Parameter order must match the subclass's casts of the mapped array. Several arguments share
   * the TextView type, so a swap would still compile.
   */
  protected ActivitySuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View suggestClick,
      TextView suggestContent,
      RecyclerView suggestImage,
      TextView suggestLimit,
      TextView suggestPhone,
      TextView suggestServicePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestClick = suggestClick;
    this.suggestContent = suggestContent;
    this.suggestImage = suggestImage;
    this.suggestLimit = suggestLimit;
    this.suggestPhone = suggestPhone;
    this.suggestServicePhone = suggestServicePhone;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root as it is created.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuggestBinding>inflateInternal(inflater, R.layout.activity_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuggestBinding>inflateInternal(inflater, R.layout.activity_suggest, null, false, component);
  }

  public static ActivitySuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning the binding generated for R.layout.activity_suggest.
    return (ActivitySuggestBinding)bind(component, view, R.layout.activity_suggest);
  }
}
