/*
 * Gives typed access to sixteen views of the activity_online_map layout. These are a Title, a
 * SlideLayout, a ConstraintLayout, a RelativeLayout, an ImageView, three FrameLayouts, two
 * LinearLayouts, three TextViews and three IconText widgets. Callers get a binding only through
 * the static inflate and bind overloads. Each overload ends in a ViewDataBinding helper keyed by
 * R.layout.activity_online_map, which creates the concrete subclass and passes the found views to
 * the protected constructor. Every field is final and assigned once, so the references hold for
 * the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityOnlineMapBinding extends ViewDataBinding {
  /**
   * Spelled onLineMapTitle with a capital L, unlike the other fields; callers must use this exact
   * name.
   */
  @NonNull
  public final Title onLineMapTitle;

  /**
   * An ImageView; vOnlineNaviCall below is a separate LinearLayout field with a similar name.
   */
  @NonNull
  public final ImageView onlineNaviCall;

  @NonNull
  public final RelativeLayout onlineNaviDetail;

  @NonNull
  public final IconText onlineNaviEnd;

  @NonNull
  public final LinearLayout onlineNaviIcon;

  @NonNull
  public final FrameLayout onlineNaviLayout;

  @NonNull
  public final TextView onlineNaviPassenger;

  @NonNull
  public final IconText onlineNaviStart;

  /**
   * Third IconText field, next to onlineNaviStart and onlineNaviEnd.
   */
  @NonNull
  public final IconText onlineTime;

  @NonNull
  public final TextView tvSlideText;

  @NonNull
  public final TextView tvStopListen;

  /**
   * A LinearLayout, distinct from the onlineNaviCall ImageView.
   */
  @NonNull
  public final LinearLayout vOnlineNaviCall;

  /**
   * vSlideBg, vSlideCompleteBg and onlineNaviLayout are all FrameLayouts, so mixing them up is not
   * caught at compile time.
   */
  @NonNull
  public final FrameLayout vSlideBg;

  @NonNull
  public final FrameLayout vSlideCompleteBg;

  @NonNull
  public final SlideLayout vSlideContent;

  @NonNull
  public final ConstraintLayout vWorkBottom;

  /**
   * Parameters are in field order, which is alphabetical with onLineMapTitle sorting first.
   * Several share a type: three FrameLayouts, three IconTexts, three TextViews and two
   * LinearLayouts. A subclass that passes any of these in swapped order still compiles but binds
   * the wrong view.
   */
  protected ActivityOnlineMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Title onLineMapTitle, ImageView onlineNaviCall, RelativeLayout onlineNaviDetail,
      IconText onlineNaviEnd, LinearLayout onlineNaviIcon, FrameLayout onlineNaviLayout,
      TextView onlineNaviPassenger, IconText onlineNaviStart, IconText onlineTime,
      TextView tvSlideText, TextView tvStopListen, LinearLayout vOnlineNaviCall,
      FrameLayout vSlideBg, FrameLayout vSlideCompleteBg, SlideLayout vSlideContent,
      ConstraintLayout vWorkBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onLineMapTitle = onLineMapTitle;
    this.onlineNaviCall = onlineNaviCall;
    this.onlineNaviDetail = onlineNaviDetail;
    this.onlineNaviEnd = onlineNaviEnd;
    this.onlineNaviIcon = onlineNaviIcon;
    this.onlineNaviLayout = onlineNaviLayout;
    this.onlineNaviPassenger = onlineNaviPassenger;
    this.onlineNaviStart = onlineNaviStart;
    this.onlineTime = onlineTime;
    this.tvSlideText = tvSlideText;
    this.tvStopListen = tvStopListen;
    this.vOnlineNaviCall = vOnlineNaviCall;
    this.vSlideBg = vSlideBg;
    this.vSlideCompleteBg = vSlideCompleteBg;
    this.vSlideContent = vSlideContent;
    this.vWorkBottom = vWorkBottom;
  }

  @NonNull
  public static ActivityOnlineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_online_map under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityOnlineMapBinding>inflateInternal(inflater, R.layout.activity_online_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the tree detached, with no parent layout params.
    return ViewDataBinding.<ActivityOnlineMapBinding>inflateInternal(inflater, R.layout.activity_online_map, null, false, component);
  }

  public static ActivityOnlineMapBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOnlineMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an activity_online_map layout, because the
    // base class chooses the binding class from this layout id.
    return (ActivityOnlineMapBinding)bind(component, view, R.layout.activity_online_map);
  }
}
