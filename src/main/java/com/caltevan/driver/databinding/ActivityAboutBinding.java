/*
 * Holds typed view references for the activity_about layout and the static entry points that
 * inflate or bind that layout through the data-binding runtime. The concrete subclass locates the
 * views, and the constructor assigns the fields once from them. Every bind or inflate overload
 * ends in the same layout resource, and the default binding component is used when none is given.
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
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutCompanyAddress;

  @NonNull
  public final TextView aboutCompanyName;

  @NonNull
  public final TextView aboutCompanyPhone;

  @NonNull
  public final Title aboutTitle;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutCompanyAddress, TextView aboutCompanyName, TextView aboutCompanyPhone,
      Title aboutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutCompanyAddress = aboutCompanyAddress;
    this.aboutCompanyName = aboutCompanyName;
    this.aboutCompanyPhone = aboutCompanyPhone;
    this.aboutTitle = aboutTitle;
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from activity_about; DataBindingUtil supplies the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal, so a null root with attachToRoot
    // false gives a detached hierarchy.
    return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }
}
