/*
 * Builds the concrete binding for activity_login. The constructor walks the inflated tree once,
 * collects the views by ID into an array and hands them to ActivityLoginBinding's fields. A single
 * dirty bit, guarded by the instance lock, drives the rebind cycle: invalidateAll sets it and
 * schedules a pass, hasPendingBindings reads it, and executeBindings clears it without touching
 * any view.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ViewPagerCompat;
import com.google.android.material.tabs.TabLayout;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Maps each view ID to its slot in the bindings array, with slot 0 kept for the root;
    // R.id.cb_status goes to slot 1, so bindings[1] becomes cbStatus.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.cb_status, 1);
    viewIdToIndex.put(R.id.login_protocol, 2);
    viewIdToIndex.put(R.id.login_tab_account, 3);
    viewIdToIndex.put(R.id.login_tab_code, 4);
    viewIdToIndex.put(R.id.login_tab_layout, 5);
    viewIdToIndex.put(R.id.login_view_pager, 6);
    viewIdToIndex.put(R.id.tv_privacy_protocol, 7);
    viewIdToIndex.put(R.id.tv_service_protocol, 8);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x1L
   * before any other method can read it.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array length: the root in slot 0 plus the eight IDs mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
  }

  private ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CheckBox) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (TabLayout) bindings[5], (ViewPagerCompat) bindings[6], (View) bindings[7], (View) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    // Clears the layout tag on the root once mapBindings has used it to locate views.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the library can look it up again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock makes a flag written on one thread visible to hasPendingBindings and
    // executeBindings on another.
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Runs outside the lock; the library schedules the pass rather than running it inline.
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
    // Reports success for any id and value, yet stores nothing, since this class has no variable
    // fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered no observed fields (count 0), so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the dirty bit, so no view changes; hasPendingBindings returns false from here
      // until the next invalidateAll.
      dirtyFlags = 0;
    }
  }
}
