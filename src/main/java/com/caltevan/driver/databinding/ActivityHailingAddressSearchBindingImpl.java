/*
 * Implements the address-search binding for a layout with no variables or expressions. The
 * constructor scans the tree once through mapBindings, casts each slot to its widget type and
 * passes the views up. Rebind bookkeeping only flips a dirty flag that executeBindings clears.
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

public class ActivityHailingAddressSearchBindingImpl extends ActivityHailingAddressSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 12 follow the order of the puts below, and slot 0 is the root LinearLayout. That
    // is why mapBindings is asked for 13 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_title, 1);
    sViewsWithIds.put(R.id.v_search, 2);
    sViewsWithIds.put(R.id.tv_city, 3);
    sViewsWithIds.put(R.id.iv_tag, 4);
    sViewsWithIds.put(R.id.et_content, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.map_view, 7);
    sViewsWithIds.put(R.id.rv_content, 8);
    sViewsWithIds.put(R.id.rv_recommend, 9);
    sViewsWithIds.put(R.id.v_city_area, 10);
    sViewsWithIds.put(R.id.rv_city, 11);
    sViewsWithIds.put(R.id.sb_search, 12);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityHailingAddressSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an Object[13]; any id from the map that is missing from the tree leaves
    // a null in its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityHailingAddressSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are picked by slot in the parent's parameter order. For example, etContent takes
    // bindings[5] because et_content maps to 5, rvCity takes bindings[11], and vSearch, the last
    // argument, takes bindings[2].
    super(bindingComponent, root, 0
        , (com.caltevan.driver.view.widget.ClearEditText) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (com.tencent.tencentmap.mapsdk.maps.MapView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.caltevan.driver.view.widget.SideBar) bindings[12]
        , (com.caltevan.driver.view.widget.Title) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[10]
        , (com.loopeer.shadow.ShadowView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag on the root before setRootTag attaches this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit; requestRebind then schedules executeBindings to clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (count 0), so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No bindings to apply; the flags reset to 0 so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
