/*
 * Binds the change-phone layout's views without any data variables. The constructor collects the
 * six views with ids from the inflated tree and passes them to the superclass. The dirty flag only
 * records that a rebind was requested, so executeBindings just clears it.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.Title;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.bind_phone_text, 1);
    viewIdToIndex.put(R.id.change_code_input, 2);
    viewIdToIndex.put(R.id.change_phone_click, 3);
    viewIdToIndex.put(R.id.change_phone_get, 4);
    viewIdToIndex.put(R.id.change_phone_input, 5);
    viewIdToIndex.put(R.id.change_phone_title, 6);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses seven slots: slot 0 is the root view and slots 1 to 6 follow viewIdToIndex. No layouts
    // are included, so includedLayouts is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  private ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Each cast must match the type of the view in that slot, in the order of the superclass
    // constructor's parameters. A mismatch throws ClassCastException at construction.
    super(bindingComponent, root, 0, (TextView) bindings[1], (ClearEditText) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ClearEditText) bindings[5], (Title) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The flags start at -1, meaning all bits are set. invalidateAll narrows them to bit 0 and
    // schedules a rebind, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
