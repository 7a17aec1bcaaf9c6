/*
 * Declares typed references to the quick shift screen's views, among them three ChoiceView rows
 * and a RecyclerView of records. Static factories inflate the quick shift layout or attach a
 * binding to an existing view of it. The fields are final and assigned once by the protected
 * constructor, which a concrete subclass calls after it has found the views. Overloads without a
 * component argument take DataBindingUtil's default component and forward to the deprecated
 * versions, which call the base class with the fixed layout id and cast the result.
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
import com.caltevan.driver.view.widget.ChoiceView;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityQuickShiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView quickShift;

  @NonNull
  public final ChoiceView quickShiftLine;

  @NonNull
  public final ChoiceView quickShiftRecordTitle;

  @NonNull
  public final RecyclerView quickShiftRecords;

  @NonNull
  public final ChoiceView quickShiftTime;

  @NonNull
  public final Title quickShiftTitle;

  /**
   * Each view is stored under the parameter it arrives in, so callers must keep the declared
   * order: quickShiftRecordTitle comes before quickShiftRecords, and quickShiftTime comes after
   * both.
   */
  protected ActivityQuickShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView quickShift, ChoiceView quickShiftLine, ChoiceView quickShiftRecordTitle,
      RecyclerView quickShiftRecords, ChoiceView quickShiftTime, Title quickShiftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickShift = quickShift;
    this.quickShiftLine = quickShiftLine;
    this.quickShiftRecordTitle = quickShiftRecordTitle;
    this.quickShiftRecords = quickShiftRecords;
    this.quickShiftTime = quickShiftTime;
    this.quickShiftTitle = quickShiftTitle;
  }

  public static ActivityQuickShiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, following LayoutInflater rules.
   */
  @NonNull
  public static ActivityQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickShiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuickShiftBinding)bind(component, view, R.layout.activity_quick_shift);
  }

  @Deprecated
  @NonNull
  public static ActivityQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQuickShiftBinding)inflateInternal(inflater, R.layout.activity_quick_shift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuickShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQuickShiftBinding)inflateInternal(inflater, R.layout.activity_quick_shift, null, false, component);
  }
}
