/*
 * Concrete binding for the online map screen layout. The static block assigns slots 1 to 16 in the
 * bindings array to view IDs. The constructor has mapBindings fill a 17-slot array from the
 * inflated tree, casts each slot to the type ActivityOnlineMapBinding expects and keeps the root
 * in mboundView0. It then marks itself dirty. The rest of the lifecycle turns on one dirty bit
 * held under the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings resets it without updating any view.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.Title;

public class ActivityOnlineMapBindingImpl extends ActivityOnlineMapBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Sixteen IDs take slots 1 to 16 in the order the base constructor receives them. For example,
    // R.id.online_navi_start at 8 is cast to IconText, and R.id.v_work_bottom at 16 to
    // ConstraintLayout.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.onLine_map_title, 1);
    viewIdToIndex.put(R.id.online_navi_call, 2);
    viewIdToIndex.put(R.id.online_navi_detail, 3);
    viewIdToIndex.put(R.id.online_navi_end, 4);
    viewIdToIndex.put(R.id.online_navi_icon, 5);
    viewIdToIndex.put(R.id.online_navi_layout, 6);
    viewIdToIndex.put(R.id.online_navi_passenger, 7);
    viewIdToIndex.put(R.id.online_navi_start, 8);
    viewIdToIndex.put(R.id.online_time, 9);
    viewIdToIndex.put(R.id.tv_slide_text, 10);
    viewIdToIndex.put(R.id.tv_stop_listen, 11);
    viewIdToIndex.put(R.id.v_online_navi_call, 12);
    viewIdToIndex.put(R.id.v_slide_bg, 13);
    viewIdToIndex.put(R.id.v_slide_complete_bg, 14);
    viewIdToIndex.put(R.id.v_slide_content, 15);
    viewIdToIndex.put(R.id.v_work_bottom, 16);
  }

  /**
   * Begins as all ones and is set to 0x1L by the constructor's invalidateAll before any other use.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityOnlineMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 = root slot 0 plus the 16 mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdToIndex));
  }

  private ActivityOnlineMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Position matters: each slot is cast to the parameter type at the same place, so reordering
    // the map above without changing these casts would hand views to the wrong fields or throw
    // ClassCastException.
    super(bindingComponent, root, 0, (Title) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (IconText) bindings[4], (LinearLayout) bindings[5], (FrameLayout) bindings[6], (TextView) bindings[7], (IconText) bindings[8], (IconText) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12], (FrameLayout) bindings[13], (FrameLayout) bindings[14], (SlideLayout) bindings[15], (ConstraintLayout) bindings[16]);
    this.mboundView0 = (View) bindings[0];
    // The root's layout tag is cleared once mapping no longer needs it.
    this.mboundView0.setTag(null);
    // Records this binding on the root so it can be retrieved from the view later.
    setRootTag(root);
    // Leaves a pending pass so hasPendingBindings is true right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps updates to dirtyFlags consistent between the calling thread and the thread
    // that runs the pass.
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Requested outside the lock, so the library can schedule the pass without holding this
    // object's lock.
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
    // Accepts every variable id while keeping nothing, as this binding declares no variable
    // fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass writes to no view; it only clears the pending state.
      dirtyFlags = 0;
    }
  }
}
