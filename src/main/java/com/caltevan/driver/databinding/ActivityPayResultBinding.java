/*
 * Gives typed, non-null references to the seven id'd views of the activity_pay_result layout, plus
 * static ways to inflate or bind it. Shorter overloads supply DataBindingUtil's default component
 * and forward to deprecated variants. Those variants hand R.layout.activity_pay_result to the
 * library and cast its binding to this type.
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

public abstract class ActivityPayResultBinding extends ViewDataBinding {

  @NonNull
  public final ImageView payStateIcon;

  @NonNull
  public final TextView payStatePrice;

  @NonNull
  public final TextView payStateText;

  @NonNull
  public final TextView payStateTip;

  @NonNull
  public final Title payStateTitle;

  @NonNull
  public final TextView paySuccessContinue;

  @NonNull
  public final TextView paySuccessToMain;

  /**
   * Parameters follow alphabetical field order. Five TextView slots share one type, so a subclass
   * that swaps two of them still compiles but fills the wrong field.
   */
  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView payStateIcon, TextView payStatePrice, TextView payStateText, TextView payStateTip,
      Title payStateTitle, TextView paySuccessContinue, TextView paySuccessToMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payStateIcon = payStateIcon;
    this.payStatePrice = payStatePrice;
    this.payStateText = payStateText;
    this.payStateTip = payStateTip;
    this.payStateTitle = payStateTitle;
    this.paySuccessContinue = paySuccessContinue;
    this.paySuccessToMain = paySuccessToMain;
  }

  /**
   * Binds an existing tree with the default component, which is null unless the app has set one.
   */
  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params; it receives the tree only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }

  @Deprecated
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPayResultBinding)inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to put getRoot() on screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPayResultBinding)inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }
}
