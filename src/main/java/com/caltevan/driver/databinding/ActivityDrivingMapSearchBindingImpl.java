/*
 * Concrete binding for the map search layout. mapBindings collects the root and seven views with
 * ids into an eight-slot array, the constructor routes slots 1 to 7 to the base class, and
 * mDirtyFlags records whether a rebind is pending. There are no variables or observable fields, so
 * a rebind only clears that flag.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.Title;
import com.loopeer.shadow.ShadowView;

public class ActivityDrivingMapSearchBindingImpl extends ActivityDrivingMapSearchBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's slot is its position in this list after the root, so online_detail_title is
    // bindings[1] and rv_tips is bindings[7]. Adding an id means raising the size passed to
    // mapBindings.
    sViewsWithIds.put(R.id.online_detail_title, 1);
    sViewsWithIds.put(R.id.v_search, 2);
    // com.caltevan.driver.R is the same class as the imported R.
    sViewsWithIds.put(com.caltevan.driver.R.id.tv_city, 3);
    sViewsWithIds.put(com.caltevan.driver.R.id.et_content, 4);
    sViewsWithIds.put(com.caltevan.driver.R.id.tv_content, 5);
    sViewsWithIds.put(com.caltevan.driver.R.id.rv_content, 6);
    sViewsWithIds.put(R.id.rv_tips, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public ActivityDrivingMapSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityDrivingMapSearchBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // For example, et_content sits in slot 4 but is the first view argument, to match the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (ClearEditText) bindings[4]
        , (Title) bindings[1]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (ShadowView) bindings[2]
    );
    // The root is cast to LinearLayout, so the layout's root element must be one, or construction
    // fails with a ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the single bit 0x1 marks the whole binding dirty. requestRebind then schedules
      // executeBindings, which resets the flag to 0.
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
