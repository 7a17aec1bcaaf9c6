/*
 * Holds typed references to the views of the activity_online_set layout: start and end time text,
 * two SwitchView toggles, a pre layout view and a save TextView. Instances come only from the
 * static inflate and bind factories. Each factory resolves R.layout.activity_online_set through
 * ViewDataBinding, and a generated subclass such as ActivityOnlineSetBindingImpl calls the
 * protected constructor with the views it found.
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
import com.caltevan.driver.view.widget.SwitchView;

public abstract class ActivityOnlineSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlineSetEndTime;

  @NonNull
  public final View onlineSetPreLayout;

  @NonNull
  public final SwitchView onlineSetPreSwitch;

  @NonNull
  public final TextView onlineSetSave;

  @NonNull
  public final TextView onlineSetStartTime;

  @NonNull
  public final SwitchView onlineSetSwitch;

  /**
   * Subclass-only entry point. The parameter order must match the order the subclass casts its
   * bindings array in, or views land in the wrong fields. _localFieldCount is forwarded to the
   * base class unchanged.
   */
  protected ActivityOnlineSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onlineSetEndTime,
      View onlineSetPreLayout,
      SwitchView onlineSetPreSwitch,
      TextView onlineSetSave,
      TextView onlineSetStartTime,
      SwitchView onlineSetSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineSetEndTime = onlineSetEndTime;
    this.onlineSetPreLayout = onlineSetPreLayout;
    this.onlineSetPreSwitch = onlineSetPreSwitch;
    this.onlineSetSave = onlineSetSave;
    this.onlineSetStartTime = onlineSetStartTime;
    this.onlineSetSwitch = onlineSetSwitch;
  }

  @NonNull
  public static ActivityOnlineSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into or against root according to attachToRoot, then returns the binding
    // created for it.
    return ViewDataBinding.<ActivityOnlineSetBinding>inflateInternal(inflater, R.layout.activity_online_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineSetBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent, as for an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityOnlineSetBinding>inflateInternal(inflater, R.layout.activity_online_set, null, false, component);
  }

  public static ActivityOnlineSetBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from activity_online_set, the layout whose id
    // is passed here.
    return (ActivityOnlineSetBinding)bind(component, view, R.layout.activity_online_set);
  }
}
