/*
 * Exposes the calendar screen's RecyclerView and Title as typed fields, and offers static
 * factories that either inflate R.layout.activity_calendar or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). A subclass
 * looks up the views and passes them in through the protected constructor.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView calendarList;

  @NonNull
  public final Title calendarTitle;

  /**
   * The fields are final and set only here. _localFieldCount is the number of observable fields
   * the subclass will track.
   */
  protected ActivityCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView calendarList, Title calendarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarList = calendarList;
    this.calendarTitle = calendarTitle;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated unattached, the same as the four-argument form with a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarBinding>inflateInternal(inflater, R.layout.activity_calendar, null, false, component);
  }

  public static ActivityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_calendar, and the general result is cast to this
    // type.
    return (ActivityCalendarBinding)bind(component, view, R.layout.activity_calendar);
  }
}
