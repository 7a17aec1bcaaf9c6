/*
 * Gives typed access to twelve views of the activity_online_detail layout. These are a Title, a
 * ScrollView, a LinearLayout, a FrameLayout, an ImageView, three TextViews and four IconText
 * widgets. Callers obtain a binding only through the static inflate and bind overloads. Each
 * overload ends in a ViewDataBinding helper keyed by R.layout.activity_online_detail, which
 * creates the concrete subclass and passes the found views to the protected constructor. Every
 * field is final and assigned exactly once, so callers may keep the references for as long as the
 * binding lives.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityOnlineDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView onlineDetailCall;

  /**
   * One of four IconText fields, together with onlineDetailService, onlineDetailStart and
   * onlineDetailTime.
   */
  @NonNull
  public final IconText onlineDetailEnd;

  @NonNull
  public final LinearLayout onlineDetailIcon;

  @NonNull
  public final ScrollView onlineDetailLayout;

  /**
   * One of three TextView fields, together with onlineDetailPassenger and tvNoticePay.
   */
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
   * Parameters are in field order, which is alphabetical by name. Four IconText and three TextView
   * parameters share a type, so passing two of them in swapped order still compiles and silently
   * binds the wrong view.
   */
  protected ActivityOnlineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView onlineDetailCall, IconText onlineDetailEnd, LinearLayout onlineDetailIcon,
      ScrollView onlineDetailLayout, TextView onlineDetailMain, TextView onlineDetailPassenger,
      FrameLayout onlineDetailResult, IconText onlineDetailService, IconText onlineDetailStart,
      IconText onlineDetailTime, Title onlineDetailTitle, TextView tvNoticePay) {
    super(_bindingComponent, _root, _localFieldCount);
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
  }

  @NonNull
  public static ActivityOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_online_detail under root and attaches it only when attachToRoot is true.
    // The returned binding refers to the views of the new tree.
    return ViewDataBinding.<ActivityOnlineDetailBinding>inflateInternal(inflater, R.layout.activity_online_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is inflated detached, so its root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityOnlineDetailBinding>inflateInternal(inflater, R.layout.activity_online_detail, null, false, component);
  }

  public static ActivityOnlineDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOnlineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_online_detail layout, because
    // the layout id selects which binding class the base class creates.
    return (ActivityOnlineDetailBinding)bind(component, view, R.layout.activity_online_detail);
  }
}
