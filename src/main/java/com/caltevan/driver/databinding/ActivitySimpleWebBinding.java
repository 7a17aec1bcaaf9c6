/*
 * Abstract binding that holds the five views of the activity_simple_web layout, including its
 * WebView, as public final fields, and creates instances through static factories. The inflate
 * overloads create a new view tree from R.layout.activity_simple_web, while the bind overloads
 * attach to a tree that is already inflated. Both routes end in ViewDataBinding, which picks the
 * generated subclass for that layout ID. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivitySimpleWebBinding extends ViewDataBinding {
  @NonNull
  public final View loading;

  @NonNull
  public final Title topTitle;

  @NonNull
  public final View webError;

  @NonNull
  public final View webRetry;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses must pass the views in this order. They are stored as given and not checked for
   * null.
   */
  protected ActivitySimpleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loading,
      Title topTitle,
      View webError,
      View webRetry,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.topTitle = topTitle;
    this.webError = webError;
    this.webRetry = webRetry;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleWebBinding>inflateInternal(inflater, R.layout.activity_simple_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the caller responsible for adding the returned root view to a
    // parent.
    return ViewDataBinding.<ActivitySimpleWebBinding>inflateInternal(inflater, R.layout.activity_simple_web, null, false, component);
  }

  public static ActivitySimpleWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySimpleWebBinding)bind(component, view, R.layout.activity_simple_web);
  }
}
