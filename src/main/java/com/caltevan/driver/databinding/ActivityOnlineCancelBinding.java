/*
 * Gives typed access to four views of the activity_online_cancel layout: a Title, a TextView, a
 * RecyclerView and a LinearLayout. Callers get an instance only through the static inflate or bind
 * methods. Each of these ends in a ViewDataBinding helper keyed by
 * R.layout.activity_online_cancel, and that helper builds the concrete subclass that supplies the
 * views. The fields are final and set once in the constructor, so the references stay fixed for
 * the life of the binding.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityOnlineCancelBinding extends ViewDataBinding {
  @NonNull
  public final Title cancelTitle;

  @NonNull
  public final TextView onlineCancelButton;

  @NonNull
  public final RecyclerView onlineCancelList;

  @NonNull
  public final LinearLayout vBottom;

  /**
   * Protected, so only a subclass builds it; that subclass must pass the views it found in this
   * exact parameter order.
   */
  protected ActivityOnlineCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Title cancelTitle, TextView onlineCancelButton, RecyclerView onlineCancelList,
      LinearLayout vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTitle = cancelTitle;
    this.onlineCancelButton = onlineCancelButton;
    this.onlineCancelList = onlineCancelList;
    this.vBottom = vBottom;
  }

  @NonNull
  public static ActivityOnlineCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adding it to root only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<ActivityOnlineCancelBinding>inflateInternal(inflater, R.layout.activity_online_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityOnlineCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityOnlineCancelBinding>inflateInternal(inflater, R.layout.activity_online_cancel, null, false, component);
  }

  public static ActivityOnlineCancelBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOnlineCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_online_cancel layout,
    // since the base class picks the binding class by that layout id.
    return (ActivityOnlineCancelBinding)bind(component, view, R.layout.activity_online_cancel);
  }
}
