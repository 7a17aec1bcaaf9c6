/*
 * Gives typed access to the verification screen's five views with ids: an error view, three tip
 * texts and a DVerifyCodeView for entering the code. The static inflate overloads lead to
 * inflateInternal with R.layout.activity_check_verify. bind wraps a view already inflated from
 * that layout. The constructor, called by the implementation, sets each final field once.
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
import com.caltevan.driver.view.widget.DVerifyCodeView;

public abstract class ActivityCheckVerifyBinding extends ViewDataBinding {
  @NonNull
  public final View tvHailingCheckError;

  @NonNull
  public final TextView tvHailingCheckTip;

  @NonNull
  public final TextView tvHailingCheckTipOrder;

  @NonNull
  public final TextView tvHailingCheckTipPhone;

  @NonNull
  public final DVerifyCodeView vHailingCheckEdit;

  /**
   * The parameter order matches the implementation's slots 1 to 5. tvHailingCheckError is typed as
   * a plain View, so only View methods are available on it without a cast.
   */
  protected ActivityCheckVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tvHailingCheckError,
      TextView tvHailingCheckTip,
      TextView tvHailingCheckTipOrder,
      TextView tvHailingCheckTipPhone,
      DVerifyCodeView vHailingCheckEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHailingCheckError = tvHailingCheckError;
    this.tvHailingCheckTip = tvHailingCheckTip;
    this.tvHailingCheckTipOrder = tvHailingCheckTipOrder;
    this.tvHailingCheckTipPhone = tvHailingCheckTipPhone;
    this.vHailingCheckEdit = vHailingCheckEdit;
  }

  @NonNull
  public static ActivityCheckVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default DataBindingComponent. With attachToRoot true the layout is added to root;
    // with false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckVerifyBinding>inflateInternal(inflater, R.layout.activity_check_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckVerifyBinding>inflateInternal(inflater, R.layout.activity_check_verify, null, false, component);
  }

  public static ActivityCheckVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and casts the general result of bind to this type.
   */
  @Deprecated
  public static ActivityCheckVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckVerifyBinding)bind(component, view, R.layout.activity_check_verify);
  }
}
