/*
 * Gives typed, non-null references to the views of the activity_pay_online layout and static ways
 * to create or attach them. Each of the three shorter bind and inflate overloads only fills in
 * DataBindingUtil's default component and forwards to a deprecated variant. That variant passes
 * this layout's id to the data binding library and casts the binding it returns to this type.
 * Subclasses hand the views in through the protected constructor.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.TextEditView;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityPayOnlineBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor, so a binding keeps pointing at the
   * same view objects for its whole life.
   */
  @NonNull
  public final RecyclerView rvHailingPayContent;

  @NonNull
  public final TextView tvHailingPayMapTips;

  @NonNull
  public final TextView tvHailingPaySlideText;

  @NonNull
  public final TextView tvHailingPayStopListen;

  @NonNull
  public final TextEditView vHailingPayHighPrice;

  @NonNull
  public final TextEditView vHailingPayOtherPrice;

  @NonNull
  public final TextEditView vHailingPayParkPrice;

  @NonNull
  public final TextView vHailingPayPrice;

  @NonNull
  public final TextEditView vHailingPayRoadPrice;

  @NonNull
  public final FrameLayout vHailingPaySlideBg;

  @NonNull
  public final FrameLayout vHailingPaySlideCompleteBg;

  @NonNull
  public final SlideLayout vHailingPaySlideContent;

  @NonNull
  public final Title vHailingPayTitle;

  @NonNull
  public final ConstraintLayout vHailingPayWorkBottom;

  /**
   * _localFieldCount is how many observable fields the base class tracks for change callbacks. The
   * view parameters come in alphabetical order of field name, not layout order. A subclass must
   * line its arguments up by name, because swapping two same-typed views still compiles and fills
   * the wrong field.
   */
  protected ActivityPayOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHailingPayContent, TextView tvHailingPayMapTips, TextView tvHailingPaySlideText,
      TextView tvHailingPayStopListen, TextEditView vHailingPayHighPrice,
      TextEditView vHailingPayOtherPrice, TextEditView vHailingPayParkPrice,
      TextView vHailingPayPrice, TextEditView vHailingPayRoadPrice, FrameLayout vHailingPaySlideBg,
      FrameLayout vHailingPaySlideCompleteBg, SlideLayout vHailingPaySlideContent,
      Title vHailingPayTitle, ConstraintLayout vHailingPayWorkBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHailingPayContent = rvHailingPayContent;
    this.tvHailingPayMapTips = tvHailingPayMapTips;
    this.tvHailingPaySlideText = tvHailingPaySlideText;
    this.tvHailingPayStopListen = tvHailingPayStopListen;
    this.vHailingPayHighPrice = vHailingPayHighPrice;
    this.vHailingPayOtherPrice = vHailingPayOtherPrice;
    this.vHailingPayParkPrice = vHailingPayParkPrice;
    this.vHailingPayPrice = vHailingPayPrice;
    this.vHailingPayRoadPrice = vHailingPayRoadPrice;
    this.vHailingPaySlideBg = vHailingPaySlideBg;
    this.vHailingPaySlideCompleteBg = vHailingPaySlideCompleteBg;
    this.vHailingPaySlideContent = vHailingPaySlideContent;
    this.vHailingPayTitle = vHailingPayTitle;
    this.vHailingPayWorkBottom = vHailingPayWorkBottom;
  }

  /**
   * Wraps a view tree that already exists, using DataBindingUtil's default component, which stays
   * null unless the app has set one.
   */
  public static ActivityPayOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, it lends its layout params to the new root view; the tree is added to root
   * only if attachToRoot is true.
   */
  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayOnlineBinding)bind(component, view, R.layout.activity_pay_online);
  }

  @Deprecated
  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the binding for this layout
    // id; the cast narrows that result to this type.
    return (ActivityPayOnlineBinding)inflateInternal(inflater, R.layout.activity_pay_online, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot() into a window or
    // view group itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPayOnlineBinding)inflateInternal(inflater, R.layout.activity_pay_online, null, false, component);
  }
}
