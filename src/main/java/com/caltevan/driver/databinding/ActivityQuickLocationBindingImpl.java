/*
 * Concrete binding for activity_quick_location that locates its thirteen views in one walk of the
 * view tree and hands them to the superclass constructor. The layout declares no variables and
 * observes no fields, so the dirty-flag cycle is minimal. The constructor marks the binding dirty,
 * requestRebind schedules executeBindings, and that pass only resets the flag to zero.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.map.DriverMapView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class ActivityQuickLocationBindingImpl extends ActivityQuickLocationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Slot numbers follow the superclass constructor's parameter order, from iv_state at 1 to
    // tv_up at 13; slot 0 is the root.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.iv_state, 1);
    viewIdToIndex.put(R.id.map_view, 2);
    viewIdToIndex.put(R.id.quick_location_address, 3);
    viewIdToIndex.put(R.id.quick_location_call, 4);
    viewIdToIndex.put(R.id.quick_location_down, 5);
    viewIdToIndex.put(R.id.quick_location_map, 6);
    viewIdToIndex.put(R.id.quick_location_navigation, 7);
    viewIdToIndex.put(R.id.quick_location_up, 8);
    viewIdToIndex.put(R.id.tv_address, 9);
    viewIdToIndex.put(R.id.tv_call, 10);
    viewIdToIndex.put(R.id.tv_down, 11);
    viewIdToIndex.put(R.id.tv_navi, 12);
    viewIdToIndex.put(R.id.tv_up, 13);
  }

  /**
   * Starts at -1, all bits set, so the binding reads as pending even before invalidateAll runs.
   * invalidateAll then sets it to 1, and executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityQuickLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 14 is one root slot plus the thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdToIndex));
  }

  private ActivityQuickLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (MapView) bindings[2], (TextView) bindings[3], (View) bindings[4], (TextView) bindings[5], (DriverMapView) bindings[6], (View) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[10], (TextView) bindings[11], (View) bindings[12], (TextView) bindings[13]);
    this.mboundView0 = (View) bindings[0];
    // The root's plain layout tag has been consumed by mapBindings, so it is cleared; setRootTag
    // then links this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
