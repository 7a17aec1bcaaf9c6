/*
 * Concrete binding for activity_sale_search that resolves its seven views from the inflated tree
 * with mapBindings and passes them, cast to their declared types, to the superclass. The layout
 * binds no data. After the constructor's invalidateAll, the scheduled executeBindings only clears
 * dirtyFlags, and hasPendingBindings then turns false.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.map.DriverMapView;

public class ActivitySaleSearchBindingImpl extends ActivitySaleSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Index order here must match the casts in the private constructor; for example,
    // sale_search_map at 6 becomes the DriverMapView argument.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.et_content, 1);
    viewIdToIndex.put(R.id.rv_content, 2);
    viewIdToIndex.put(R.id.sale_search_cancel, 3);
    viewIdToIndex.put(R.id.sale_search_edit, 4);
    viewIdToIndex.put(R.id.sale_search_list, 5);
    viewIdToIndex.put(R.id.sale_search_map, 6);
    viewIdToIndex.put(R.id.tv_cancel, 7);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivitySaleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
  }

  private ActivitySaleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (RecyclerView) bindings[2], (View) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (DriverMapView) bindings[6], (TextView) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so the first pass runs executeBindings and clears
    // it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards dirtyFlags, which hasPendingBindings and executeBindings also read and
    // write; requestRebind is called only after the lock is released.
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
