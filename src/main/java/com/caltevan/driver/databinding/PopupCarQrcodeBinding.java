/*
 * Declares the typed view fields of the QR-code popup layout and the static ways to create them.
 * Each inflate overload ends in inflateInternal with R.layout.popup_car_qrcode, and each bind
 * overload ends in the superclass bind for the same layout. The overloads without a component fill
 * in DataBindingUtil's default component. A concrete subclass supplies the three views through the
 * protected constructor.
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
import com.caltevan.driver.view.widget.LoadView;

public abstract class PopupCarQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  public final ImageView ivQrcode;

  public final LoadView loadView;

  protected PopupCarQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivQrcode, LoadView loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.loadView = loadView;
  }

  @NonNull
  public static PopupCarQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<PopupCarQrcodeBinding>inflateInternal(inflater, R.layout.popup_car_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCarQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCarQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return ViewDataBinding.<PopupCarQrcodeBinding>inflateInternal(inflater, R.layout.popup_car_qrcode, null, false, component);
  }

  public static PopupCarQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCarQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this view and popup_car_qrcode is a
    // PopupCarQrcodeBinding.
    return (PopupCarQrcodeBinding)bind(component, view, R.layout.popup_car_qrcode);
  }
}
