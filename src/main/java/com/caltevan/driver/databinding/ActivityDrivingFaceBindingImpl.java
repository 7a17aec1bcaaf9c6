/*
 * Binds the activity_driving_face layout to six typed views, with no data variables. The public
 * constructor maps the tree once, passes slots 1 to 6 to the superclass, clears the root tag and
 * marks the binding dirty. A binding pass only clears that dirty state, since no values flow into
 * the views.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityDrivingFaceBindingImpl extends ActivityDrivingFaceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Six child ids occupy slots 1 to 6 and the root takes slot 0, so the array size is 7.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.driving_face1, 1);
    viewIdToIndex.put(R.id.driving_face2, 2);
    viewIdToIndex.put(R.id.driving_face3, 3);
    viewIdToIndex.put(R.id.v_driving_face_button, 4);
    viewIdToIndex.put(R.id.v_driving_face_loading, 5);
    viewIdToIndex.put(R.id.v_driving_face_protocol, 6);
  }

  /**
   * Every bit is set until the constructor's invalidateAll sets the value to 1.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityDrivingFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  private ActivityDrivingFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order. If the inflated view at an id is not of the
    // cast type, construction throws ClassCastException.
    super(bindingComponent, root, 0, (ViewGroup) bindings[1], (ViewGroup) bindings[2], (ViewGroup) bindings[3], (View) bindings[4], (View) bindings[5], (TextView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's layout marker, then setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit covers the whole layout; requestRebind then schedules executeBindings.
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
    // Returns true for every id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
      dirtyFlags = 0;
    }
  }
}
