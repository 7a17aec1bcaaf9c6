/*
 * Gives typed access to the views of the activity_find_password layout: the five views that carry
 * ids are final fields, set once by the protected constructor from views a subclass has already
 * found in the tree. The static inflate methods build the tree from
 * R.layout.activity_find_password, and bind attaches to a tree that is already inflated. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one, so every entry point ends in inflateInternal or
 * ViewDataBinding.bind with the same layout id. Callers read fields such as findInputPhone
 * directly.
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
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityFindPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView findClickGet;

  @NonNull
  public final ClearEditText findInputCode;

  @NonNull
  public final ClearEditText findInputPhone;

  @NonNull
  public final TextView findPasswordClick;

  @NonNull
  public final Title findPasswordTitle;

  /**
   * The subclass passes views in this parameter order. _localFieldCount is the number of
   * observable fields the binding tracks; ActivityFindPasswordBindingImpl passes 0.
   */
  protected ActivityFindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView findClickGet, ClearEditText findInputCode, ClearEditText findInputPhone,
      TextView findPasswordClick, Title findPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findClickGet = findClickGet;
    this.findInputCode = findInputCode;
    this.findInputPhone = findInputPhone;
    this.findPasswordClick = findPasswordClick;
    this.findPasswordTitle = findPasswordTitle;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual LayoutInflater rule holds: with attachToRoot false, root only supplies the layout
    // parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root element have no
    // container to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindPasswordBinding>inflateInternal(inflater, R.layout.activity_find_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindPasswordBinding>inflateInternal(inflater, R.layout.activity_find_password, root, attachToRoot, component);
  }

  public static ActivityFindPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against activity_find_password and casts the result
    // to this type.
    return (ActivityFindPasswordBinding)bind(component, view, R.layout.activity_find_password);
  }
}
