/*
 * Concrete binding for activity_online_set. The constructor maps six views by ID plus the root
 * into a seven-slot array, gives slots 1 to 6 to ActivityOnlineSetBinding, clears the root's
 * layout tag and attaches itself to the root. Its binding cycle is reduced to one dirty bit
 * shared, under the instance lock, by invalidateAll, hasPendingBindings and executeBindings.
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
import com.caltevan.driver.view.widget.SwitchView;

public class ActivityOnlineSetBindingImpl extends ActivityOnlineSetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Slot numbers follow the base constructor's parameter order; R.id.online_set_pre_switch at 3
    // becomes onlineSetPreSwitch.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.online_set_end_time, 1);
    viewIdToIndex.put(R.id.online_set_pre_layout, 2);
    viewIdToIndex.put(R.id.online_set_pre_switch, 3);
    viewIdToIndex.put(R.id.online_set_save, 4);
    viewIdToIndex.put(R.id.online_set_start_time, 5);
    viewIdToIndex.put(R.id.online_set_switch, 6);
  }

  /**
   * Replaced by 0x1L in the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityOnlineSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: root plus the six IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  private ActivityOnlineSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (SwitchView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (SwitchView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's layout tag after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding out dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // All access to dirtyFlags is synchronized on this instance.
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
    // Any id is reported as set, though nothing is kept, because there are no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has no view updates; it just marks the binding clean.
      dirtyFlags = 0;
    }
  }
}
