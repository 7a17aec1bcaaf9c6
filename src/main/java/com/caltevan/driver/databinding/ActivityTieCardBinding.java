/*
 * Abstract binding for the activity_tie_card layout that exposes five views, two plain Views and
 * three TextViews, as public final fields and offers static factories. inflate builds the tree
 * from R.layout.activity_tie_card, optionally attaching it to a parent, and bind wraps a tree
 * already inflated. Both go through ViewDataBinding, with DataBindingUtil.getDefaultComponent()
 * used whenever no component is passed.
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

public abstract class ActivityTieCardBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only generic View operations such as click listeners are
   * available without a cast.
   */
  @NonNull
  public final View bankChoice;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final View tieCardClick;

  @NonNull
  public final TextView tieCardName;

  @NonNull
  public final TextView tieCardNumber;

  /**
   * bankName, tieCardName and tieCardNumber share the TextView type, so a subclass passing them in
   * the wrong order would compile but bind the wrong views.
   */
  protected ActivityTieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bankChoice,
      TextView bankName,
      View tieCardClick,
      TextView tieCardName,
      TextView tieCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankChoice = bankChoice;
    this.bankName = bankName;
    this.tieCardClick = tieCardClick;
    this.tieCardName = tieCardName;
    this.tieCardNumber = tieCardNumber;
  }

  @NonNull
  public static ActivityTieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTieCardBinding>inflateInternal(inflater, R.layout.activity_tie_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTieCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTieCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return ViewDataBinding.<ActivityTieCardBinding>inflateInternal(inflater, R.layout.activity_tie_card, null, false, component);
  }

  public static ActivityTieCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTieCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTieCardBinding)bind(component, view, R.layout.activity_tie_card);
  }
}
