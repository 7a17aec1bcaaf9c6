/*
 * Declares the typed view handles and the model variable for the fragment_driving layout: a map
 * view, paired work-on and work-off panels, and order texts. Callers obtain an instance through
 * the static bind and inflate factories, then pass a DrivingBean to setModel. The concrete
 * subclass turns that model into texts and visibilities when it rebinds. getModel only reads the
 * stored field, so it returns whatever was last set, or null before any call. All factories use
 * the same layout resource, and the short forms fill in DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.data.entity.DrivingBean;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SlideLayout;
import com.loopeer.shadow.ShadowView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class FragmentDrivingBinding extends ViewDataBinding {
  @NonNull
  public final IconText checkprotocolOff;

  @NonNull
  public final IconText checkprotocolOn;

  @NonNull
  public final FrameLayout driverProtocolcheckWorkoff;

  @NonNull
  public final FrameLayout driverProtocolcheckWorkon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMapType;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View noDataOff;

  @NonNull
  public final View noDataOn;

  @NonNull
  public final LinearLayout onlineCountLayout;

  @NonNull
  public final ShadowView svMapType;

  @NonNull
  public final LinearLayout trackTestButton;

  /**
   * Receives the model's amount text on each rebind, so text set on it directly is overwritten by
   * the next pass.
   */
  @NonNull
  public final TextView tvAmount;

  /**
   * Shows the model's order count as a decimal string; for example, 12 becomes "12".
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDrivingTip;

  @NonNull
  public final TextView tvMapType;

  @NonNull
  public final TextView tvPendingOrder;

  @NonNull
  public final TextView tvSelfOrder;

  @NonNull
  public final LinearLayout tvWorkOffInfo;

  @NonNull
  public final FrameLayout vMap;

  @NonNull
  public final LinearLayout vMapType;

  @NonNull
  public final LinearLayout vPendingOrder;

  @NonNull
  public final SlideLayout vSlideWorkOff;

  @NonNull
  public final SlideLayout vSlideWorkOn;

  @NonNull
  public final ShadowView vStatisticContent;

  /**
   * Visible while the model is not working and INVISIBLE otherwise, so it keeps its layout space
   * when hidden.
   */
  @NonNull
  public final RelativeLayout vWorkOff;

  /**
   * The mirror of vWorkOff: visible only while the model reports working.
   */
  @NonNull
  public final RelativeLayout vWorkOn;

  @NonNull
  public final LinearLayout vWorkOnBottom;

  /**
   * Written through setModel, which also marks the binding dirty; assigning it directly skips the
   * rebind.
   */
  @Bindable
  protected DrivingBean mModel;

  /**
   * Stores the 28 views passed by the subclass; the arguments are ordered by field name.
   */
  protected FragmentDrivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconText checkprotocolOff, IconText checkprotocolOn, FrameLayout driverProtocolcheckWorkoff,
      FrameLayout driverProtocolcheckWorkon, ImageView ivLocation, ImageView ivMapType,
      MapView mapView, View noDataOff, View noDataOn, LinearLayout onlineCountLayout,
      ShadowView svMapType, LinearLayout trackTestButton, TextView tvAmount, TextView tvCount,
      TextView tvDrivingTip, TextView tvMapType, TextView tvPendingOrder, TextView tvSelfOrder,
      LinearLayout tvWorkOffInfo, FrameLayout vMap, LinearLayout vMapType,
      LinearLayout vPendingOrder, SlideLayout vSlideWorkOff, SlideLayout vSlideWorkOn,
      ShadowView vStatisticContent, RelativeLayout vWorkOff, RelativeLayout vWorkOn,
      LinearLayout vWorkOnBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkprotocolOff = checkprotocolOff;
    this.checkprotocolOn = checkprotocolOn;
    this.driverProtocolcheckWorkoff = driverProtocolcheckWorkoff;
    this.driverProtocolcheckWorkon = driverProtocolcheckWorkon;
    this.ivLocation = ivLocation;
    this.ivMapType = ivMapType;
    this.mapView = mapView;
    this.noDataOff = noDataOff;
    this.noDataOn = noDataOn;
    this.onlineCountLayout = onlineCountLayout;
    this.svMapType = svMapType;
    this.trackTestButton = trackTestButton;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvDrivingTip = tvDrivingTip;
    this.tvMapType = tvMapType;
    this.tvPendingOrder = tvPendingOrder;
    this.tvSelfOrder = tvSelfOrder;
    this.tvWorkOffInfo = tvWorkOffInfo;
    this.vMap = vMap;
    this.vMapType = vMapType;
    this.vPendingOrder = vPendingOrder;
    this.vSlideWorkOff = vSlideWorkOff;
    this.vSlideWorkOn = vSlideWorkOn;
    this.vStatisticContent = vStatisticContent;
    this.vWorkOff = vWorkOff;
    this.vWorkOn = vWorkOn;
    this.vWorkOnBottom = vWorkOnBottom;
  }

  /**
   * The subclass stores the bean, notifies listeners of property 1 and requests a rebind. Null is
   * accepted: the rebind then shows count "0" and the work-off panel.
   */
  public abstract void setModel(@Nullable DrivingBean model);

  @Nullable
  public DrivingBean getModel() {
    return mModel;
  }

  public static FragmentDrivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_driving layout, because the result is cast to this
    // type.
    return (FragmentDrivingBinding)bind(component, view, R.layout.fragment_driving);
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDrivingBinding)inflateInternal(inflater, R.layout.fragment_driving, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the root.
    return (FragmentDrivingBinding)inflateInternal(inflater, R.layout.fragment_driving, null, false, component);
  }
}
