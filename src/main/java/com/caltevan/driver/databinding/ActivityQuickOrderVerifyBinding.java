/*
 * Exposes typed references to the views of the quick order verify screen, plus static entry points
 * that create a binding for that layout or attach one to an existing view of it. The fields are
 * final and set once in the protected constructor, which only a subclass that has already found
 * the views can call. Every factory method ends in the base class's bind or inflateInternal with
 * the fixed layout id and casts the result to this type. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take it explicitly.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityQuickOrderVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final Title tbTitle;

  @NonNull
  public final AppCompatTextView tvLineName;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvPassengerCard;

  @NonNull
  public final AppCompatTextView tvPassengerName;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvShiftTime;

  /**
   * Each view argument is stored under the parameter it arrives in, so a subclass must pass every
   * view in the matching position; _localFieldCount goes to the base class unchanged.
   */
  protected ActivityQuickOrderVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivResult, Title tbTitle, AppCompatTextView tvLineName,
      AppCompatTextView tvOrderNo, AppCompatTextView tvPassengerCard,
      AppCompatTextView tvPassengerName, AppCompatTextView tvResult,
      AppCompatTextView tvShiftTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResult = ivResult;
    this.tbTitle = tbTitle;
    this.tvLineName = tvLineName;
    this.tvOrderNo = tvOrderNo;
    this.tvPassengerCard = tvPassengerCard;
    this.tvPassengerName = tvPassengerName;
    this.tvResult = tvResult;
    this.tvShiftTime = tvShiftTime;
  }

  /**
   * Wraps a view that has already been inflated from this layout; the cast assumes the base class
   * returns a binding for this layout id.
   */
  public static ActivityQuickOrderVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater rules: with true the inflated tree is added to root, with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityQuickOrderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickOrderVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQuickOrderVerifyBinding)bind(component, view, R.layout.activity_quick_order_verify);
  }

  @Deprecated
  @NonNull
  public static ActivityQuickOrderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQuickOrderVerifyBinding)inflateInternal(inflater, R.layout.activity_quick_order_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickOrderVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the layout's root gets no parent layout
   * parameters and stays detached for the caller to add.
   */
  @Deprecated
  @NonNull
  public static ActivityQuickOrderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQuickOrderVerifyBinding)inflateInternal(inflater, R.layout.activity_quick_order_verify, null, false, component);
  }
}
