/*
 * Implements the find-password binding for a layout with no variables or expressions. The
 * constructor walks the inflated tree once and hands the views it finds to the parent by slot
 * index. The dirty-flag methods only record whether an empty rebind is still pending.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityFindPasswordBindingImpl extends ActivityFindPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
    // LinearLayout, so the ids take slots 1 to 5 and the array size passed below is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.find_password_title, 1);
    sViewsWithIds.put(R.id.find_input_phone, 2);
    sViewsWithIds.put(R.id.find_click_get, 3);
    sViewsWithIds.put(R.id.find_input_code, 4);
    sViewsWithIds.put(R.id.find_password_click, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityFindPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityFindPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. For example,
    // findClickGet, the first argument, takes bindings[3] because find_click_get was mapped to 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.caltevan.driver.view.widget.ClearEditText) bindings[4]
        , (com.caltevan.driver.view.widget.ClearEditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.caltevan.driver.view.widget.Title) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the plain tag on the root view; setRootTag then records this binding on root, so later
    // lookups for that view return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty state. requestRebind schedules executeBindings, which clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and none can trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so this only resets the flags. Until it runs,
      // hasPendingBindings reports true, first from the all-ones value the field starts with and
      // then from invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
