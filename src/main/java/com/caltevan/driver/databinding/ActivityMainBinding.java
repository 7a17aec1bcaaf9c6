/*
 * Gives typed, non-null access to the views of the activity_main layout: the page ViewPager, the
 * tip IconText, the title back, menu and tab views, and the no-data view. Callers get an instance
 * only through the static inflate or bind methods. These go through ViewDataBinding with
 * R.layout.activity_main, and the library returns a subclass such as ActivityMainBindingImpl that
 * passes the found views to the protected constructor.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.driver.R;
import com.caltevan.driver.main.home.widget.MainTabWidget;
import com.caltevan.driver.view.widget.IconText;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager mainLayout;

  @NonNull
  public final IconText mainTip;

  @NonNull
  public final View mainTitleBack;

  @NonNull
  public final ImageView mainTitleMenu;

  @NonNull
  public final MainTabWidget mainTitleTab;

  @NonNull
  public final View noData;

  /**
   * Subclasses supply each view already cast to its field type, so the fields keep their exact
   * widget types. _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager mainLayout,
      IconText mainTip,
      View mainTitleBack,
      ImageView mainTitleMenu,
      MainTabWidget mainTitleTab,
      View noData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.mainTip = mainTip;
    this.mainTitleBack = mainTitleBack;
    this.mainTitleMenu = mainTitleMenu;
    this.mainTitleTab = mainTitleTab;
    this.noData = noData;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; it is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main with the given parent and attach flag. When attachToRoot is false,
    // root only provides layout params for the new tree.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form; the result must be added to a view hierarchy by the caller, as in
    // Activity.setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach inflate a standalone tree, which the library then binds.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy instead of inflating one. The view should be the root of an
    // activity_main tree, since the layout id selects the binding that is created.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
