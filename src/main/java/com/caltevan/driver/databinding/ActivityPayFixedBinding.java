/*
 * Gives typed access to the views of activity_pay_fixed: two TextEditView inputs, six TextView
 * labels and two SlideLayout controls. The layout holds two parallel sets of these, one with and
 * one without the FixPay prefix in its names. Only the static inflate and bind methods create
 * instances. They reach ViewDataBinding with R.layout.activity_pay_fixed, and the library returns
 * a subclass such as ActivityPayFixedBindingImpl whose constructor supplies the views.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.TextEditView;

public abstract class ActivityPayFixedBinding extends ViewDataBinding {
  @NonNull
  public final TextEditView etContent;

  @NonNull
  public final TextEditView etFixPayContent;

  @NonNull
  public final TextView tvFixPayMapTips;

  @NonNull
  public final TextView tvFixPaySlideText;

  @NonNull
  public final TextView tvFixPayStopListen;

  @NonNull
  public final TextView tvMapTips;

  @NonNull
  public final TextView tvSlideText;

  @NonNull
  public final TextView tvStopListen;

  @NonNull
  public final SlideLayout vFixPaySlideContent;

  @NonNull
  public final SlideLayout vSlideContent;

  /**
   * The ten view parameters must arrive in this exact order, which the subclass follows when it
   * casts its bindings array. _localFieldCount passes straight to the base class.
   */
  protected ActivityPayFixedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextEditView etContent,
      TextEditView etFixPayContent,
      TextView tvFixPayMapTips,
      TextView tvFixPaySlideText,
      TextView tvFixPayStopListen,
      TextView tvMapTips,
      TextView tvSlideText,
      TextView tvStopListen,
      SlideLayout vFixPaySlideContent,
      SlideLayout vSlideContent) {
    // The base constructor runs first and keeps the component and root; the fields are then
    // assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etFixPayContent = etFixPayContent;
    this.tvFixPayMapTips = tvFixPayMapTips;
    this.tvFixPaySlideText = tvFixPaySlideText;
    this.tvFixPayStopListen = tvFixPayStopListen;
    this.tvMapTips = tvMapTips;
    this.tvSlideText = tvSlideText;
    this.tvStopListen = tvStopListen;
    this.vFixPaySlideContent = vFixPaySlideContent;
    this.vSlideContent = vSlideContent;
  }

  @NonNull
  public static ActivityPayFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pay_fixed. The new tree is added to root only when attachToRoot is true;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityPayFixedBinding>inflateInternal(inflater, R.layout.activity_pay_fixed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, for content views that the caller attaches itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false attach, so the inflated root gets no parent layout params.
    return ViewDataBinding.<ActivityPayFixedBinding>inflateInternal(inflater, R.layout.activity_pay_fixed, null, false, component);
  }

  public static ActivityPayFixedBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayFixedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view should come from
    // activity_pay_fixed.
    return (ActivityPayFixedBinding)bind(component, view, R.layout.activity_pay_fixed);
  }
}
