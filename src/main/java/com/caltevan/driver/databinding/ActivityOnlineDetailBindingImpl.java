/*
 * Concrete binding for activity_online_detail. Construction makes one pass over the view tree and
 * fills a thirteen-slot array, with the root in slot 0 and the twelve mapped ids in slots 1 to 12.
 * It then casts each slot to the type the abstract parent expects. No variables or observed fields
 * exist, so the dirty-flag cycle only marks and clears a pending binding pass.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class ActivityOnlineDetailBindingImpl extends ActivityOnlineDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot numbers follow the listing order here; a new id needs the next free slot and a larger
    // array size below.
    sViewsWithIds.put(R.id.online_detail_title, 1);
    sViewsWithIds.put(R.id.online_detail_layout, 2);
    sViewsWithIds.put(R.id.online_detail_icon, 3);
    sViewsWithIds.put(R.id.online_detail_passenger, 4);
    sViewsWithIds.put(R.id.online_detail_call, 5);
    sViewsWithIds.put(R.id.online_detail_time, 6);
    sViewsWithIds.put(R.id.online_detail_start, 7);
    sViewsWithIds.put(R.id.online_detail_end, 8);
    sViewsWithIds.put(R.id.online_detail_result, 9);
    sViewsWithIds.put(R.id.tv_notice_pay, 10);
    sViewsWithIds.put(R.id.online_detail_main, 11);
    sViewsWithIds.put(R.id.online_detail_service, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityOnlineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityOnlineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order: onlineDetailCall is the first parameter, yet it
    // comes from slot 5 because R.id.online_detail_call was put at 5.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (com.caltevan.driver.view.widget.IconText) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[9]
        , (com.caltevan.driver.view.widget.IconText) bindings[12]
        , (com.caltevan.driver.view.widget.IconText) bindings[7]
        , (com.caltevan.driver.view.widget.IconText) bindings[6]
        , (com.caltevan.driver.view.widget.Title) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    // The layout's root must be a RelativeLayout, or this cast fails.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 1 and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared; any id returns true and nothing is kept.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock makes the pending state end with this pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
