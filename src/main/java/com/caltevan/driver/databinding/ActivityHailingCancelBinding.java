/*
 * Gives typed access to the four views with ids in the activity_hailing_cancel layout: a Title, a
 * TextView, a RecyclerView and a LinearLayout. Each is a final field, filled once by the protected
 * constructor from views a subclass has found. The static inflate overloads create the tree from
 * R.layout.activity_hailing_cancel, and bind attaches to an existing one. The forms without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take one, so
 * every path reaches inflateInternal or ViewDataBinding.bind.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityHailingCancelBinding extends ViewDataBinding {
  @NonNull
  public final Title cancelTitle;

  @NonNull
  public final TextView onlineCancelButton;

  @NonNull
  public final RecyclerView onlineCancelList;

  /**
   * Held as the LinearLayout that is given the v_bottom id in the layout.
   */
  @NonNull
  public final LinearLayout vBottom;

  /**
   * Views arrive in field order: cancelTitle, onlineCancelButton, onlineCancelList, vBottom.
   */
  protected ActivityHailingCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Title cancelTitle, TextView onlineCancelButton,
      RecyclerView onlineCancelList, LinearLayout vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTitle = cancelTitle;
    this.onlineCancelButton = onlineCancelButton;
    this.onlineCancelList = onlineCancelList;
    this.vBottom = vBottom;
  }

  @NonNull
  public static ActivityHailingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for the layout parameters of the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHailingCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes are not applied against
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHailingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHailingCancelBinding>inflateInternal(inflater, R.layout.activity_hailing_cancel, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHailingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is the one used for this binding, in place of the default.
    return ViewDataBinding.<ActivityHailingCancelBinding>inflateInternal(inflater, R.layout.activity_hailing_cancel, root, attachToRoot, component);
  }

  public static ActivityHailingCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHailingCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view against activity_hailing_cancel to this type.
    return (ActivityHailingCancelBinding)bind(component, view, R.layout.activity_hailing_cancel);
  }
}
