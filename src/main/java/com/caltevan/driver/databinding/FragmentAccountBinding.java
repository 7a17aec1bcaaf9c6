/*
 * Declares the binding type for fragment_account, which holds the four id-mapped views of the
 * layout: two typed as plain View and two as TextView. The static inflate overloads create the
 * layout and the binding together, using DataBindingUtil's default component unless one is given.
 * bind attaches a binding to a view that was already inflated from fragment_account. The fields
 * are final and assigned only in the constructor, from the array that FragmentAccountBindingImpl
 * builds.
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

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final View accountClickLogin;

  @NonNull
  public final View accountFindPassword;

  @NonNull
  public final TextView accountInputName;

  @NonNull
  public final TextView accountInputPassword;

  /**
   * Receives the views in the order of their slots 1 to 4 in FragmentAccountBindingImpl's array,
   * so reordering the parameters here requires matching changes to the casts there.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountClickLogin,
      View accountFindPassword,
      TextView accountInputName,
      TextView accountInputPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountClickLogin = accountClickLogin;
    this.accountFindPassword = accountFindPassword;
    this.accountInputName = accountInputName;
    this.accountInputPassword = accountInputPassword;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // hierarchy.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
