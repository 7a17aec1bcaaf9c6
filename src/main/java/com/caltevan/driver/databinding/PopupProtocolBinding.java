/*
 * Declares the four text views of the protocol popup layout and the static entry points that
 * produce a binding for it. The inflate overloads funnel into inflateInternal with
 * R.layout.popup_protocol, and the bind overloads funnel into the superclass bind for the same
 * layout. The overloads without a component use DataBindingUtil's default component. A concrete
 * subclass fills the fields through the protected constructor, which stores each view as received.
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

public abstract class PopupProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in the order cancel, content, ensure, title. The implementation reads them
   * from bindings slots 1 to 4.
   */
  protected PopupProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvContent,
      TextView tvEnsure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvEnsure = tvEnsure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupProtocolBinding>inflateInternal(inflater, R.layout.popup_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static PopupProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated detached, with no layout parameters from a
    // parent.
    return ViewDataBinding.<PopupProtocolBinding>inflateInternal(inflater, R.layout.popup_protocol, null, false, component);
  }

  public static PopupProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding looked up for this view and popup_protocol to be a
    // PopupProtocolBinding.
    return (PopupProtocolBinding)bind(component, view, R.layout.popup_protocol);
  }
}
