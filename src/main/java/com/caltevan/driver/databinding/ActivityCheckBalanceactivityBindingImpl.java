/*
 * Builds the balance-screen binding. viewIdToIndex puts balance_data, balance_list and v_no_list
 * in slots 1 to 3, with the root in slot 0, and the constructor casts them and passes them to the
 * superclass. There are no variables or observed fields, so the dirty flag just records a pending
 * rebind.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;

public class ActivityCheckBalanceactivityBindingImpl extends ActivityCheckBalanceactivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.balance_data, 1);
    viewIdToIndex.put(R.id.balance_list, 2);
    viewIdToIndex.put(R.id.v_no_list, 3);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityCheckBalanceactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses four slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
  }

  private ActivityCheckBalanceactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (View) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The flags start at -1. invalidateAll then sets bit 0 and requests a rebind, and
    // hasPendingBindings stays true until executeBindings sets the flags to 0.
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
    // No observable fields are registered, so no field change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
