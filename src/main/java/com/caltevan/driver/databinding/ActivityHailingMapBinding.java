/*
 * Gives typed access to the hailing map layout through nineteen final view fields. The subclass
 * constructor fills these fields once. Every inflate and bind overload reaches ViewDataBinding
 * with R.layout.activity_hailing_map. Overloads without a component argument fall back to
 * DataBindingUtil's default component through the deprecated overloads that take one.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.FeedbackView;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.Title;
import com.loopeer.shadow.ShadowView;

public abstract class ActivityHailingMapBinding extends ViewDataBinding {
  /**
   * Fields are declared in case-sensitive name order, which is why onLineMapTitle precedes
   * onlineNaviCall. The constructor parameters use the same order, and a subclass must pass views
   * in it.
   */
  @NonNull
  public final FeedbackView fbView;

  @NonNull
  public final Title onLineMapTitle;

  @NonNull
  public final ImageView onlineNaviCall;

  @NonNull
  public final RelativeLayout onlineNaviDetail;

  @NonNull
  public final IconText onlineNaviEnd;

  @NonNull
  public final FrameLayout onlineNaviLayout;

  @NonNull
  public final TextView onlineNaviPassenger;

  @NonNull
  public final IconText onlineNaviStart;

  @NonNull
  public final IconText onlineTime;

  @NonNull
  public final AppCompatTextView tvOrderTips;

  @NonNull
  public final TextView tvSlideRightText;

  @NonNull
  public final TextView tvSlideText;

  @NonNull
  public final TextView tvStopListen;

  @NonNull
  public final LinearLayout vOnlineNaviCall;

  @NonNull
  public final ShadowView vOrderDetail;

  @NonNull
  public final FrameLayout vSlideBg;

  @NonNull
  public final FrameLayout vSlideCompleteBg;

  @NonNull
  public final SlideLayout vSlideContent;

  @NonNull
  public final ConstraintLayout vWorkBottom;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Every other parameter is stored as given,
   * with no checks.
   */
  protected ActivityHailingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedbackView fbView, Title onLineMapTitle, ImageView onlineNaviCall,
      RelativeLayout onlineNaviDetail, IconText onlineNaviEnd, FrameLayout onlineNaviLayout,
      TextView onlineNaviPassenger, IconText onlineNaviStart, IconText onlineTime,
      AppCompatTextView tvOrderTips, TextView tvSlideRightText, TextView tvSlideText,
      TextView tvStopListen, LinearLayout vOnlineNaviCall, ShadowView vOrderDetail,
      FrameLayout vSlideBg, FrameLayout vSlideCompleteBg, SlideLayout vSlideContent,
      ConstraintLayout vWorkBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbView = fbView;
    this.onLineMapTitle = onLineMapTitle;
    this.onlineNaviCall = onlineNaviCall;
    this.onlineNaviDetail = onlineNaviDetail;
    this.onlineNaviEnd = onlineNaviEnd;
    this.onlineNaviLayout = onlineNaviLayout;
    this.onlineNaviPassenger = onlineNaviPassenger;
    this.onlineNaviStart = onlineNaviStart;
    this.onlineTime = onlineTime;
    this.tvOrderTips = tvOrderTips;
    this.tvSlideRightText = tvSlideRightText;
    this.tvSlideText = tvSlideText;
    this.tvStopListen = tvStopListen;
    this.vOnlineNaviCall = vOnlineNaviCall;
    this.vOrderDetail = vOrderDetail;
    this.vSlideBg = vSlideBg;
    this.vSlideCompleteBg = vSlideCompleteBg;
    this.vSlideContent = vSlideContent;
    this.vWorkBottom = vWorkBottom;
  }

  @NonNull
  public static ActivityHailingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, through the component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHailingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHailingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, cast to this type.
    return ViewDataBinding.<ActivityHailingMapBinding>inflateInternal(inflater, R.layout.activity_hailing_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHailingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityHailingMapBinding>inflateInternal(inflater, R.layout.activity_hailing_map, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityHailingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHailingMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_hailing_map.
    return (ActivityHailingMapBinding)bind(component, view, R.layout.activity_hailing_map);
  }
}
