/*
 * Exposes the message screen's views as typed fields: a Title, a RecyclerView, a
 * SwipeRefreshLayout and a TextView. It also offers static factories for
 * R.layout.activity_message. The inflate forms call ViewDataBinding.inflateInternal and the bind
 * forms call ViewDataBinding.bind with that layout id, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives views already resolved
 * by a subclass and fixes them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final Title mainTitle;

  @NonNull
  public final RecyclerView messageCenterList;

  /**
   * This is the app's own SwipeRefreshLayout widget from the view.widget package, not the AndroidX
   * class.
   */
  @NonNull
  public final SwipeRefreshLayout messageRefresh;

  @NonNull
  public final TextView messageRefreshText;

  /**
   * Parameters come in alphabetical order of field name. So a subclass passes the list before the
   * refresh layout, whatever their slot numbers.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Title mainTitle, RecyclerView messageCenterList, SwipeRefreshLayout messageRefresh,
      TextView messageRefreshText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTitle = mainTitle;
    this.messageCenterList = messageCenterList;
    this.messageRefresh = messageRefresh;
    this.messageRefreshText = messageRefreshText;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.activity_message, and the result is cast to
    // this type.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
