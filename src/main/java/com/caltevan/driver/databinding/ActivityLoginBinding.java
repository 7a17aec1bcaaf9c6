/*
 * Exposes the views of the activity_login layout as typed public final fields, so callers reach
 * the check box, tab bar, pager and protocol views without calling findViewById. Every static
 * inflate and bind factory ends in ViewDataBinding, which inflates or wraps the layout and returns
 * a concrete subclass such as ActivityLoginBindingImpl. That subclass fills these fields through
 * the protected constructor. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ViewPagerCompat;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbStatus;

  @NonNull
  public final View loginProtocol;

  @NonNull
  public final View loginTabAccount;

  @NonNull
  public final View loginTabCode;

  @NonNull
  public final TabLayout loginTabLayout;

  @NonNull
  public final ViewPagerCompat loginViewPager;

  @NonNull
  public final View tvPrivacyProtocol;

  @NonNull
  public final View tvServiceProtocol;

  /**
   * Only subclasses call this, passing the views they matched by ID. _localFieldCount sizes the
   * base class's table of observed fields, and each view is assigned once and never replaced.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbStatus,
      View loginProtocol,
      View loginTabAccount,
      View loginTabCode,
      TabLayout loginTabLayout,
      ViewPagerCompat loginViewPager,
      View tvPrivacyProtocol,
      View tvServiceProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbStatus = cbStatus;
    this.loginProtocol = loginProtocol;
    this.loginTabAccount = loginTabAccount;
    this.loginTabCode = loginTabCode;
    this.loginTabLayout = loginTabLayout;
    this.loginViewPager = loginViewPager;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvServiceProtocol = tvServiceProtocol;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login against root, attaching it only when
    // attachToRoot is true, and returns the binding the library builds for that layout.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_login inflation, because the layout id
    // passed here decides which binding the library builds for it.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
