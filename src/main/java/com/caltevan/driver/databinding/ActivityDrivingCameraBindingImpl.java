/*
 * Binds the activity_driving_camera layout to its nine typed views and carries no data variables.
 * The public constructor maps the inflated tree once, casts slots 1 to 9 to the superclass field
 * types and hands them up. It then clears the root tag and flags the binding dirty.
 * executeBindings does nothing beyond clearing that flag, so a rebind never changes the views.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.expand.driving.widget.CameraPreview;

public class ActivityDrivingCameraBindingImpl extends ActivityDrivingCameraBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Slot numbers follow the order of the superclass constructor's view parameters. Nine ids plus
    // the root at slot 0 give the array size of 10 used below.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.iv_driving_camera_icon, 1);
    viewIdToIndex.put(R.id.iv_driving_camera_loading, 2);
    viewIdToIndex.put(R.id.iv_driving_cover, 3);
    viewIdToIndex.put(R.id.iv_driving_image, 4);
    viewIdToIndex.put(R.id.sv_driving_camera, 5);
    viewIdToIndex.put(R.id.tv_driving_camera_text, 6);
    viewIdToIndex.put(R.id.v_driving_camera_time, 7);
    viewIdToIndex.put(R.id.v_driving_camera_tip, 8);
    viewIdToIndex.put(R.id.v_driving_camera_warning, 9);
  }

  /**
   * Initially all bits set; the constructor's invalidateAll replaces this with 1. Any non-zero
   * value reads as a pending rebind.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityDrivingCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
  }

  private ActivityDrivingCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Each cast must match what the layout inflates at that id. For example, slot 5 must be a
    // CameraPreview, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2], (View) bindings[3], (ImageView) bindings[4], (CameraPreview) bindings[5], (TextView) bindings[6], (ViewFlipper) bindings[7], (ViewGroup) bindings[8], (View) bindings[9]);
    this.mboundView0 = (View) bindings[0];
    // Clears the layout marker left on the root for mapping before setRootTag links this binding
    // to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit stands for the whole layout, so this overwrites the flags rather than OR-ing into
      // them.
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
    // Reports success for any id and stores nothing, since there are no variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work of a binding pass: clearing the flags under lock makes hasPendingBindings
      // false afterwards.
      dirtyFlags = 0;
    }
  }
}
