/*
 * Concrete binding for the message layout. mapBindings fills a five-slot array, the constructor
 * passes slots 1 to 4 to the base class, and mDirtyFlags records whether a rebind is pending.
 * There are no variables or observable fields, so a rebind just clears the flag.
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
import com.caltevan.driver.view.widget.SwipeRefreshLayout;
import com.caltevan.driver.view.widget.Title;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this list after the root at slot 0: main_title 1, message_refresh 2,
    // message_refresh_text 3 and message_center_list 4, which gives the size 5.
    sViewsWithIds.put(R.id.main_title, 1);
    sViewsWithIds.put(R.id.message_refresh, 2);
    sViewsWithIds.put(R.id.message_refresh_text, 3);
    sViewsWithIds.put(R.id.message_center_list, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityMessageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is registered. onFieldChange below
    // returns false for any id.
    super(bindingComponent, root, 0
        , (Title) bindings[1]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[2]
        , (TextView) bindings[3]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Any nonzero flag, including the 1 set by invalidateAll in the constructor, counts as pending
    // until executeBindings resets it.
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
    // Any variable id is accepted and reported as handled, but the value is not stored.
    return true;
  }
}
