/*
 * Gives typed access to the sixteen views with ids in the activity_hailing_detail layout, among
 * them five IconTexts, a ScrollView, a FrameLayout and an AppCompatTextView. Each is a final
 * field, set once by the protected constructor from views a subclass passes in. The static inflate
 * methods build the tree from R.layout.activity_hailing_detail, and bind attaches to a tree
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated component-taking overloads, so every entry point reaches inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityHailingDetailBinding extends ViewDataBinding {
  @NonNull
  public final IconText itUserCount;

  @NonNull
  public final ImageView ivCarpoolType;

  @NonNull
  public final ImageView onlineDetailCall;

  @NonNull
  public final IconText onlineDetailEnd;

  @NonNull
  public final LinearLayout onlineDetailIcon;

  @NonNull
  public final ScrollView onlineDetailLayout;

  @NonNull
  public final TextView onlineDetailMain;

  @NonNull
  public final TextView onlineDetailPassenger;

  @NonNull
  public final FrameLayout onlineDetailResult;

  @NonNull
  public final IconText onlineDetailService;

  @NonNull
  public final IconText onlineDetailStart;

  @NonNull
  public final IconText onlineDetailTime;

  @NonNull
  public final Title onlineDetailTitle;

  @NonNull
  public final TextView tvNoticePay;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView or a subclass, or the cast when passing it to the constructor fails.
   */
  @NonNull
  public final AppCompatTextView tvOrderTips;

  @NonNull
  public final TextView tvQrcodePay;

  /**
   * Parameters follow the field order. There are five IconText, four TextView and two ImageView
   * parameters, so a swap among them compiles but wires the wrong view; onlineDetailStart, for
   * instance, sits between onlineDetailService and onlineDetailTime.
   */
  protected ActivityHailingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconText itUserCount, ImageView ivCarpoolType, ImageView onlineDetailCall,
      IconText onlineDetailEnd, LinearLayout onlineDetailIcon, ScrollView onlineDetailLayout,
      TextView onlineDetailMain, TextView onlineDetailPassenger, FrameLayout onlineDetailResult,
      IconText onlineDetailService, IconText onlineDetailStart, IconText onlineDetailTime,
      Title onlineDetailTitle, TextView tvNoticePay, AppCompatTextView tvOrderTips,
      TextView tvQrcodePay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itUserCount = itUserCount;
    this.ivCarpoolType = ivCarpoolType;
    this.onlineDetailCall = onlineDetailCall;
    this.onlineDetailEnd = onlineDetailEnd;
    this.onlineDetailIcon = onlineDetailIcon;
    this.onlineDetailLayout = onlineDetailLayout;
    this.onlineDetailMain = onlineDetailMain;
    this.onlineDetailPassenger = onlineDetailPassenger;
    this.onlineDetailResult = onlineDetailResult;
    this.onlineDetailService = onlineDetailService;
    this.onlineDetailStart = onlineDetailStart;
    this.onlineDetailTime = onlineDetailTime;
    this.onlineDetailTitle = onlineDetailTitle;
    this.tvNoticePay = tvNoticePay;
    this.tvOrderTips = tvOrderTips;
    this.tvQrcodePay = tvQrcodePay;
  }

  @NonNull
  public static ActivityHailingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes only layout parameters; with true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHailingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root element are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHailingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the one-argument form but with an explicit component in place of the default.
    return ViewDataBinding.<ActivityHailingDetailBinding>inflateInternal(inflater, R.layout.activity_hailing_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHailingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the non-bind paths end here or in the null-root variant above.
    return ViewDataBinding.<ActivityHailingDetailBinding>inflateInternal(inflater, R.layout.activity_hailing_detail, root, attachToRoot, component);
  }

  public static ActivityHailingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHailingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing or newly created binding for view against activity_hailing_detail, cast
    // to this type.
    return (ActivityHailingDetailBinding)bind(component, view, R.layout.activity_hailing_detail);
  }
}
