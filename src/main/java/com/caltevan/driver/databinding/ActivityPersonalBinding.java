/*
 * Gives typed, non-null references to thirteen id'd views of the activity_personal layout and
 * static methods to create or attach them. The three shorter overloads supply DataBindingUtil's
 * default component and forward to deprecated variants. Those variants pass
 * R.layout.activity_personal to the data binding library and cast the binding it builds to this
 * type.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.MostRecyclerView;

public abstract class ActivityPersonalBinding extends ViewDataBinding {

  @NonNull
  public final ImageView personalBack;

  /**
   * personalCar and, below, personalList use the app's own IconText and MostRecyclerView widgets,
   * so their methods come from those classes rather than the platform ones.
   */
  @NonNull
  public final IconText personalCar;

  @NonNull
  public final ImageView personalIcon;

  @NonNull
  public final LinearLayout personalInfo;

  /**
   * personalLayout is a RelativeLayout, while personalInfo, personalRoot and personalStarClick are
   * LinearLayouts, so casts and layout params must follow these declared types, not the names.
   */
  @NonNull
  public final RelativeLayout personalLayout;

  @NonNull
  public final MostRecyclerView personalList;

  @NonNull
  public final TextView personalName;

  @NonNull
  public final TextView personalOrders;

  @NonNull
  public final LinearLayout personalRoot;

  @NonNull
  public final LinearLayout personalStarClick;

  @NonNull
  public final ImageView personalStartBar;

  @NonNull
  public final TextView personalStartValue;

  @NonNull
  public final TextView tvDriverScore;

  /**
   * Fields are assigned in parameter order, which is alphabetical by field name rather than layout
   * order. With three ImageViews, three LinearLayouts and four TextViews sharing types, a caller
   * that swaps same-typed arguments still compiles but fills the wrong fields.
   */
  protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView personalBack, IconText personalCar, ImageView personalIcon, LinearLayout personalInfo,
      RelativeLayout personalLayout, MostRecyclerView personalList, TextView personalName,
      TextView personalOrders, LinearLayout personalRoot, LinearLayout personalStarClick,
      ImageView personalStartBar, TextView personalStartValue, TextView tvDriverScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalBack = personalBack;
    this.personalCar = personalCar;
    this.personalIcon = personalIcon;
    this.personalInfo = personalInfo;
    this.personalLayout = personalLayout;
    this.personalList = personalList;
    this.personalName = personalName;
    this.personalOrders = personalOrders;
    this.personalRoot = personalRoot;
    this.personalStarClick = personalStarClick;
    this.personalStartBar = personalStartBar;
    this.personalStartValue = personalStartValue;
    this.tvDriverScore = tvDriverScore;
  }

  /**
   * Binds an existing tree with the default component, which is null unless the app has set one.
   */
  public static ActivityPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root lends layout params to the new root view; the tree joins root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_personal, since that
   * layout id is passed along for the lookup.
   */
  @Deprecated
  public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPersonalBinding)inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must place getRoot() on screen itself.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPersonalBinding)inflateInternal(inflater, R.layout.activity_personal, null, false, component);
  }
}
