/*
 * Exposes the phone and code inputs and the two clickable texts of the fragment_code layout as
 * typed fields, and provides static bind and inflate factories that return this binding type. The
 * short overloads supply DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one explicitly. All of them resolve the same layout resource.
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

public abstract class FragmentCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeClickGet;

  @NonNull
  public final TextView codeClickLogin;

  @NonNull
  public final ClearEditText codeInputCode;

  @NonNull
  public final ClearEditText codeInputPhone;

  /**
   * Keeps the four views found by the subclass; the local field count passed up is the number of
   * observables the binding tracks.
   */
  protected FragmentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeClickGet, TextView codeClickLogin, ClearEditText codeInputCode,
      ClearEditText codeInputPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeClickGet = codeClickGet;
    this.codeClickLogin = codeClickLogin;
    this.codeInputCode = codeInputCode;
    this.codeInputPhone = codeInputPhone;
  }

  public static FragmentCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, so the view must come from a fragment_code layout.
    return (FragmentCodeBinding)bind(component, view, R.layout.fragment_code);
  }

  @Deprecated
  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCodeBinding)inflateInternal(inflater, R.layout.fragment_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach flag, so the returned root is detached and the caller must
    // add it somewhere.
    return (FragmentCodeBinding)inflateInternal(inflater, R.layout.fragment_code, null, false, component);
  }
}
