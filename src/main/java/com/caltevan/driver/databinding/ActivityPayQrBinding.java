/*
 * Gives typed, non-null references to the views of the activity_pay_qr layout and static ways to
 * inflate or bind it. The three shorter overloads fill in DataBindingUtil's default component and
 * forward to deprecated variants. Those variants pass R.layout.activity_pay_qr to the data binding
 * library and cast the result.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityPayQrBinding extends ViewDataBinding {

  @NonNull
  public final ImageView qrPayImage;

  @NonNull
  public final TextView qrPayJumpToMain;

  @NonNull
  public final LinearLayout qrPayLayout;

  @NonNull
  public final TextView qrPayMoney;

  @NonNull
  public final TextView qrPayNum;

  @NonNull
  public final TextView qrPayPhone;

  @NonNull
  public final TextView qrPayTime;

  @NonNull
  public final Title qrPayTitle;

  /**
   * Views arrive in alphabetical order of field name. A subclass must match this order by name,
   * because the five TextView parameters accept each other's views without a compile error.
   */
  protected ActivityPayQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrPayImage, TextView qrPayJumpToMain, LinearLayout qrPayLayout,
      TextView qrPayMoney, TextView qrPayNum, TextView qrPayPhone, TextView qrPayTime,
      Title qrPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrPayImage = qrPayImage;
    this.qrPayJumpToMain = qrPayJumpToMain;
    this.qrPayLayout = qrPayLayout;
    this.qrPayMoney = qrPayMoney;
    this.qrPayNum = qrPayNum;
    this.qrPayPhone = qrPayPhone;
    this.qrPayTime = qrPayTime;
    this.qrPayTitle = qrPayTitle;
  }

  public static ActivityPayQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, it lends layout params to the new root view; it gains the tree as a child
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPayQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_pay_qr, since that layout
   * id is passed along for the lookup.
   */
  @Deprecated
  public static ActivityPayQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayQrBinding)bind(component, view, R.layout.activity_pay_qr);
  }

  @Deprecated
  @NonNull
  public static ActivityPayQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPayQrBinding)inflateInternal(inflater, R.layout.activity_pay_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() on screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPayQrBinding)inflateInternal(inflater, R.layout.activity_pay_qr, null, false, component);
  }
}
