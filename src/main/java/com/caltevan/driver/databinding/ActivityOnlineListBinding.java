/*
 * Gives typed access to three views of the activity_online_list layout: a Title, a TabLayout and a
 * ViewPager2. All static inflate and bind overloads route to a ViewDataBinding helper keyed by
 * R.layout.activity_online_list. That helper creates the concrete subclass, which passes the found
 * views to the protected constructor. The fields are final and set once, so the references stay
 * valid for the binding's lifetime.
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

public abstract class ActivityOnlineListBinding extends ViewDataBinding {
  @NonNull
  public final Title onlineListTitle;

  @NonNull
  public final TabLayout vTabs;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only a subclass calls this, passing the views in this parameter order.
   */
  protected ActivityOnlineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Title onlineListTitle, TabLayout vTabs, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineListTitle = onlineListTitle;
    this.vTabs = vTabs;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityOnlineListBinding>inflateInternal(inflater, R.layout.activity_online_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached, without parent layout params.
    return ViewDataBinding.<ActivityOnlineListBinding>inflateInternal(inflater, R.layout.activity_online_list, null, false, component);
  }

  public static ActivityOnlineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOnlineListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_online_list layout, since the layout id
    // picks the binding class.
    return (ActivityOnlineListBinding)bind(component, view, R.layout.activity_online_list);
  }
}
