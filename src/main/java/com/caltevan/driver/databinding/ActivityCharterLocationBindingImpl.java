/*
 * Concrete binding for the charter location layout. mapBindings fills a six-slot array from the
 * inflated tree, the constructor passes slots 1 to 5 to the base class by type, and mDirtyFlags
 * tracks whether a rebind is pending. There are no variables or observable fields, so a rebind
 * only resets that flag.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.Title;
import com.caltevan.driver.view.widget.map.DriverMapView;

public class ActivityCharterLocationBindingImpl extends ActivityCharterLocationBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the ids in this list. Slot 0 is the root, which is why the
    // array size is 6 for five ids.
    sViewsWithIds.put(R.id.charter_location_title, 1);
    sViewsWithIds.put(R.id.charter_location_map, 2);
    sViewsWithIds.put(R.id.charter_location_address, 3);
    sViewsWithIds.put(R.id.charter_location_call, 4);
    sViewsWithIds.put(R.id.charter_location_navigation, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts at -1 and is set to 1 by invalidateAll in the constructor. Any nonzero value makes
   * hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;
  public ActivityCharterLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityCharterLocationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are reordered to match the base constructor. For example, the address in slot 3 goes
    // first and the title in slot 1 goes last.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (IconText) bindings[4]
        , (DriverMapView) bindings[2]
        , (IconText) bindings[5]
        , (Title) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  protected void executeBindings() {
    // The lock makes this read-and-clear atomic against invalidateAll. No view updates follow, so
    // clearing the flag is the whole pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
