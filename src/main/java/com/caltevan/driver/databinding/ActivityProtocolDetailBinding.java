/*
 * Holds typed references to the two views of the activity_protocol_detail layout, a Title and a
 * WebView, and offers static factories that produce a binding either by inflating that layout or
 * by attaching to a view tree already built from it. Each inflate and bind overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the overload
 * that takes one. Both routes end in ViewDataBinding's inflateInternal or bind, with
 * R.layout.activity_protocol_detail as the layout id.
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

public abstract class ActivityProtocolDetailBinding extends ViewDataBinding {
  @NonNull
  public final Title protocolDetailTitle;

  @NonNull
  public final WebView protocolDetailWebView;

  /**
   * Subclasses pass in the views they found in the layout; the fields are final, so each view is
   * fixed for the binding's lifetime and is not looked up again.
   */
  protected ActivityProtocolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Title protocolDetailTitle,
      WebView protocolDetailWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocolDetailTitle = protocolDetailTitle;
    this.protocolDetailWebView = protocolDetailWebView;
  }

  @NonNull
  public static ActivityProtocolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtocolDetailBinding>inflateInternal(inflater, R.layout.activity_protocol_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtocolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, and no parent's layout
    // params are applied to it.
    return ViewDataBinding.<ActivityProtocolDetailBinding>inflateInternal(inflater, R.layout.activity_protocol_detail, null, false, component);
  }

  public static ActivityProtocolDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProtocolDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProtocolDetailBinding)bind(component, view, R.layout.activity_protocol_detail);
  }
}
