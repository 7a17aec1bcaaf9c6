/*
 * Concrete binding for activity_bus_location that resolves all its views in one mapBindings pass
 * when it is constructed. sViewsWithIds gives each view id an array slot, and the private
 * constructor casts each slot to the type the base class expects. The root ConstraintLayout sits
 * in slot 0. With no variables or observed fields, the dirty flag is the only state: invalidateAll
 * sets it, and executeBindings clears it without touching any view.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityBusLocationBindingImpl extends ActivityBusLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, map_view is slot 2, which
   * the constructor casts to MapView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(R.id.tb_title, 1);
    sViewsWithIds.put(R.id.map_view, 2);
    sViewsWithIds.put(R.id.tv_up, 3);
    sViewsWithIds.put(R.id.tv_down, 4);
    sViewsWithIds.put(R.id.v_bottom, 5);
    sViewsWithIds.put(R.id.iv_state, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_address, 8);
    sViewsWithIds.put(R.id.tv_call, 9);
    sViewsWithIds.put(R.id.tv_navi, 10);
  }

  public ActivityBusLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: index 0 for the root and indexes 1 to 10 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityBusLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order. For example,
    // ivState comes first but reads bindings[6].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.tencent.tencentmap.mapsdk.maps.MapView) bindings[2]
        , (com.caltevan.driver.view.widget.Title) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.caltevan.driver.view.widget.IconText) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (com.caltevan.driver.view.widget.IconText) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout marker tag on the root, then setRootTag records this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with a pending rebind so that the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means a rebind is pending; here a single bit is enough.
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
    boolean variableSet = true;
      // No variables are declared, so nothing is stored; the caller always gets true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so the switch has no cases and the method reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings return false; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
