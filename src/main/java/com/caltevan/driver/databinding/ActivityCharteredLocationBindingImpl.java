/*
 * Fills the chartered-location binding from the inflated layout. viewIdToIndex places the nine
 * views in slots 1 to 9, with the root in slot 0, and the casts hand them to the superclass with
 * their types. There are no variables or observable fields, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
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

public class ActivityCharteredLocationBindingImpl extends ActivityCharteredLocationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.charter_location_address, 1);
    viewIdToIndex.put(R.id.charter_location_call, 2);
    viewIdToIndex.put(R.id.charter_location_map, 3);
    viewIdToIndex.put(R.id.charter_location_navigation, 4);
    viewIdToIndex.put(R.id.iv_state, 5);
    viewIdToIndex.put(R.id.map_view, 6);
    viewIdToIndex.put(R.id.tv_address, 7);
    viewIdToIndex.put(R.id.tv_call, 8);
    viewIdToIndex.put(R.id.tv_navi, 9);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityCharteredLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses ten slots: the root plus the nine ids above. A different count would misalign the slots
    // read in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
  }

  private ActivityCharteredLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (DriverMapView) bindings[3], (View) bindings[4], (ImageView) bindings[5], (MapView) bindings[6], (TextView) bindings[7], (View) bindings[8], (View) bindings[9]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's tag after mapBindings has read it, then ties the root view to this
    // binding.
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
    // Ignores the value and reports success for any variable id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to evaluate. Clearing the flag under the same lock that invalidateAll uses
    // is all a rebind does.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
