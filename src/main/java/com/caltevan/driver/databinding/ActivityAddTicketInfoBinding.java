/*
 * Holds typed view references for the activity_add_ticket_info layout: a ticket-type chooser, two
 * clearable text inputs, a title, and confirm and tips text views. The concrete subclass finds
 * these views and the constructor assigns them once. Every bind or inflate overload resolves to
 * that one layout resource and uses the default binding component when none is given.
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
import com.caltevan.driver.view.widget.ChoiceView;
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityAddTicketInfoBinding extends ViewDataBinding {
  @NonNull
  public final ChoiceView cvTicketType;

  @NonNull
  public final ClearEditText etCardNo;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final Title quickSaleTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  protected ActivityAddTicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChoiceView cvTicketType, ClearEditText etCardNo, ClearEditText etName, Title quickSaleTitle,
      TextView tvConfirm, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTicketType = cvTicketType;
    this.etCardNo = etCardNo;
    this.etName = etName;
    this.quickSaleTitle = quickSaleTitle;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  public static ActivityAddTicketInfoBinding bind(@NonNull View view) {
    // The view must already have been inflated from activity_add_ticket_info; DataBindingUtil
    // supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTicketInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddTicketInfoBinding)bind(component, view, R.layout.activity_add_ticket_info);
  }

  @NonNull
  public static ActivityAddTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddTicketInfoBinding)inflateInternal(inflater, R.layout.activity_add_ticket_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached hierarchy.
    return (ActivityAddTicketInfoBinding)inflateInternal(inflater, R.layout.activity_add_ticket_info, root, attachToRoot, component);
  }
}
