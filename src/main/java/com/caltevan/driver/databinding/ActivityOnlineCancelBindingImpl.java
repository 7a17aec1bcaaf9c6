/*
 * Concrete binding for activity_online_cancel. The public constructor walks the view tree once and
 * puts each view that has a mapped id into a slot of an array. It then hands those slots to the
 * abstract parent as typed fields. The layout has no variables and no observed fields, so the
 * dirty flags only record that a binding pass is pending.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.driver.R;

public class ActivityOnlineCancelBindingImpl extends ActivityOnlineCancelBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Values are slot indexes in the bindings array; slot 0 belongs to the root, so these four ids
    // use 1 to 4.
    sViewsWithIds.put(R.id.v_bottom, 1);
    sViewsWithIds.put(R.id.online_cancel_button, 2);
    sViewsWithIds.put(R.id.cancel_title, 3);
    sViewsWithIds.put(R.id.online_cancel_list, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityOnlineCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the array size: root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityOnlineCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order: the Title comes from slot 3 and
    // the list from slot 4.
    super(bindingComponent, root, 0
        , (com.caltevan.driver.view.widget.Title) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 1 and requests the first binding pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout declares no variables; any id returns true and nothing is stored.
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
      // The flags are read and zeroed under the lock, so hasPendingBindings reports false until
      // invalidateAll runs again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
