/*
 * Implements the cancel-screen binding for a layout that has no variables or expressions. The
 * constructor maps the tree once, passes the found views up by slot, and tags the root. After that
 * only a dirty flag changes, set by invalidateAll and cleared by executeBindings.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityHailingCancelBindingImpl extends ActivityHailingCancelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root RelativeLayout, so the four ids take slots 1 to 4 and mapBindings is
    // asked for 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bottom, 1);
    sViewsWithIds.put(R.id.online_cancel_button, 2);
    sViewsWithIds.put(R.id.cancel_title, 3);
    sViewsWithIds.put(R.id.online_cancel_list, 4);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityHailingCancelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityHailingCancelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent order differs from slot order: cancelTitle comes first but takes bindings[3], and
    // vBottom comes last and takes bindings[1].
    super(bindingComponent, root, 0
        , (com.caltevan.driver.view.widget.Title) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the plain tag from the root; setRootTag then links this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the one dirty bit and schedules a rebind, which executeBindings resolves.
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
    // Returns true for any id and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a field count of 0, no observable field exists that could report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
