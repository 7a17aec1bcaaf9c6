/*
 * Concrete binding for activity_bus_order that fills a seven-slot array with mapBindings and casts
 * the slots into the base fields. Slot 0 is the root LinearLayout and slot 1 is a RelativeLayout
 * that has no id entry. Slots 2 to 6 come from sViewsWithIds. There are no variables, so
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityBusOrderBindingImpl extends ActivityBusOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot numbers are not in list order: tb_title is 3 and v_no_data is 2. Each number must
    // match the index cast for that view in the private constructor.
    sViewsWithIds.put(R.id.tb_title, 3);
    sViewsWithIds.put(R.id.v_no_data, 2);
    sViewsWithIds.put(R.id.rv_refresh, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.rv_content, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * This view has no entry in sViewsWithIds. mapBindings fills index 1 from the layout's own tag
   * on this view.
   */
  @NonNull
  private final RelativeLayout contentLayout;

  public ActivityBusOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0, contentLayout at 1, and the five ids at 2 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBusOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.caltevan.driver.view.widget.SwipeRefreshLayout) bindings[4]
        , (com.caltevan.driver.view.widget.Title) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.RelativeLayout) bindings[1];
    // Both tagged layouts have their marker tags cleared once mapping is done.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Requests the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single set bit is enough to mark a rebind as pending.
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
      // No variables are declared, so the id is ignored; the caller always gets true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change is handled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
