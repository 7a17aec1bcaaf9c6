/*
 * Gives typed, final access to the id-bearing views of the activity_driving_offline_pay layout,
 * including AppCompat image and text views, a LoadView, a ShadowView and several ConstraintLayout
 * containers. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_driving_offline_pay, while bind wraps a view hierarchy already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. A subclass constructor supplies all eighteen views once, and
 * this class only keeps them.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.LoadView;
import com.caltevan.driver.view.widget.Title;
import com.loopeer.shadow.ShadowView;

public abstract class ActivityDrivingOfflinePayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivPayCode;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final AppCompatTextView tvPayAlipay;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvPayHint;

  @NonNull
  public final AppCompatTextView tvPayMethodTips;

  @NonNull
  public final AppCompatTextView tvPayTips;

  @NonNull
  public final AppCompatTextView tvPayWechat;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final Title tvTitle;

  @NonNull
  public final ConstraintLayout vContent;

  @NonNull
  public final ShadowView vFee;

  @NonNull
  public final ConstraintLayout vPayAlipay;

  @NonNull
  public final ConstraintLayout vPayWechat;

  @NonNull
  public final ConstraintLayout vRefresh;

  /**
   * Each view is stored as passed, so the subclass must match this parameter order exactly, since
   * several parameters share a type and a wrong order would still compile; _localFieldCount is the
   * number of observable fields the base class should track.
   */
  protected ActivityDrivingOfflinePayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAlipay, AppCompatImageView ivPayCode,
      AppCompatImageView ivRefresh, AppCompatImageView ivWechat, LoadView loadView,
      AppCompatTextView tvPayAlipay, AppCompatTextView tvPayAmount, AppCompatTextView tvPayHint,
      AppCompatTextView tvPayMethodTips, AppCompatTextView tvPayTips,
      AppCompatTextView tvPayWechat, AppCompatTextView tvRefresh, Title tvTitle,
      ConstraintLayout vContent, ShadowView vFee, ConstraintLayout vPayAlipay,
      ConstraintLayout vPayWechat, ConstraintLayout vRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivPayCode = ivPayCode;
    this.ivRefresh = ivRefresh;
    this.ivWechat = ivWechat;
    this.loadView = loadView;
    this.tvPayAlipay = tvPayAlipay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayHint = tvPayHint;
    this.tvPayMethodTips = tvPayMethodTips;
    this.tvPayTips = tvPayTips;
    this.tvPayWechat = tvPayWechat;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vFee = vFee;
    this.vPayAlipay = vPayAlipay;
    this.vPayWechat = vPayWechat;
    this.vRefresh = vRefresh;
  }

  @NonNull
  public static ActivityDrivingOfflinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrivingOfflinePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingOfflinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to inflateInternal unchanged and may be null.
    return ViewDataBinding.<ActivityDrivingOfflinePayBinding>inflateInternal(inflater, R.layout.activity_driving_offline_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingOfflinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves attaching the returned root to the caller.
    return ViewDataBinding.<ActivityDrivingOfflinePayBinding>inflateInternal(inflater, R.layout.activity_driving_offline_pay, null, false, component);
  }

  public static ActivityDrivingOfflinePayBinding bind(@NonNull View view) {
    // Uses the default component and the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingOfflinePayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for view under R.layout.activity_driving_offline_pay from the base class
    // and narrows it to this type.
    return (ActivityDrivingOfflinePayBinding)bind(component, view, R.layout.activity_driving_offline_pay);
  }
}
