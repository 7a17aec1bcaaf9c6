/*
 * Gives typed access to the hailing list layout through final fields for its title, tab strip and
 * pager. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_hailing_list. Overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated ones that take it explicitly.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHailingListBinding extends ViewDataBinding {
  @NonNull
  public final Title onlineListTitle;

  @NonNull
  public final TabLayout vTabs;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * A subclass passes views it has already pulled from the layout. Each field is assigned once
   * here and never reassigned.
   */
  protected ActivityHailingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Title onlineListTitle, TabLayout vTabs, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineListTitle = onlineListTitle;
    this.vTabs = vTabs;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityHailingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHailingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHailingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHailingListBinding>inflateInternal(inflater, R.layout.activity_hailing_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHailingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHailingListBinding>inflateInternal(inflater, R.layout.activity_hailing_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityHailingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHailingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_hailing_list.
    return (ActivityHailingListBinding)bind(component, view, R.layout.activity_hailing_list);
  }
}
