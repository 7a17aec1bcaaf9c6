/*
 * Binds the calendar layout. mapBindings walks the inflated tree into a three-slot array, the
 * constructor hands slots 1 and 2 to the base class, and mDirtyFlags records whether a rebind is
 * pending. There are no variables or observable fields, so a rebind only clears that flag.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public class ActivityCalendarBindingImpl extends ActivityCalendarBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // sViewsWithIds maps each view id to its array slot. Slot 0 is the root, so calendar_title
    // lands in bindings[1] and calendar_list in bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendar_title, 1);
    sViewsWithIds.put(R.id.calendar_list, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public ActivityCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityCalendarBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (Title) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Mapping is finished, so the root's tag is cleared and setRootTag then ties this binding to
    // the root view. invalidateAll runs last, after every field is assigned.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flag under the lock means an invalidateAll that races with this
      // pass is either consumed now or left pending, never lost.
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
