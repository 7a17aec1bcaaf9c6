/*
 * Holds one final reference to each view of the activity_driving_map layout that has an id, plus
 * static factories that create a binding. A caller either inflates the layout through an inflate
 * overload, all of which end in ViewDataBinding.inflateInternal with
 * R.layout.activity_driving_map, or wraps an already inflated view with bind. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and defer to the deprecated
 * overloads that take one. A subclass constructor finds the views and passes them in, and nothing
 * here changes them afterward.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityDrivingMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final RelativeLayout onlineNaviDetail;

  @NonNull
  public final Title tbTitle;

  @NonNull
  public final TextView tvDrivingPreEnsure;

  @NonNull
  public final TextView tvNavi;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSlideText;

  @NonNull
  public final IconText tvStartAddress;

  @NonNull
  public final IconText tvStopAddress;

  @NonNull
  public final FrameLayout vMapNavi;

  @NonNull
  public final LinearLayout vOnlineNaviCall;

  @NonNull
  public final FrameLayout vSlideBg;

  @NonNull
  public final FrameLayout vSlideCompleteBg;

  @NonNull
  public final SlideLayout vSlideDriving;

  @NonNull
  public final LinearLayout vWorkBottom;

  /**
   * Stores each view exactly as received, so a subclass must pass them in this parameter order;
   * _localFieldCount tells the base class how many observable fields the binding tracks.
   */
  protected ActivityDrivingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCall, RelativeLayout onlineNaviDetail, Title tbTitle, TextView tvDrivingPreEnsure,
      TextView tvNavi, TextView tvPhone, TextView tvSlideText, IconText tvStartAddress,
      IconText tvStopAddress, FrameLayout vMapNavi, LinearLayout vOnlineNaviCall,
      FrameLayout vSlideBg, FrameLayout vSlideCompleteBg, SlideLayout vSlideDriving,
      LinearLayout vWorkBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.onlineNaviDetail = onlineNaviDetail;
    this.tbTitle = tbTitle;
    this.tvDrivingPreEnsure = tvDrivingPreEnsure;
    this.tvNavi = tvNavi;
    this.tvPhone = tvPhone;
    this.tvSlideText = tvSlideText;
    this.tvStartAddress = tvStartAddress;
    this.tvStopAddress = tvStopAddress;
    this.vMapNavi = vMapNavi;
    this.vOnlineNaviCall = vOnlineNaviCall;
    this.vSlideBg = vSlideBg;
    this.vSlideCompleteBg = vSlideCompleteBg;
    this.vSlideDriving = vSlideDriving;
    this.vWorkBottom = vWorkBottom;
  }

  @NonNull
  public static ActivityDrivingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, as with LayoutInflater;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrivingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned binding's root view is not attached to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingMapBinding>inflateInternal(inflater, R.layout.activity_driving_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDrivingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied, and the caller must
    // add the root view to a hierarchy itself.
    return ViewDataBinding.<ActivityDrivingMapBinding>inflateInternal(inflater, R.layout.activity_driving_map, null, false, component);
  }

  public static ActivityDrivingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of view under R.layout.activity_driving_map and narrows
    // the result to this type.
    return (ActivityDrivingMapBinding)bind(component, view, R.layout.activity_driving_map);
  }
}
