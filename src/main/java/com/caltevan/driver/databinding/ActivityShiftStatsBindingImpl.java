/*
 * Concrete binding behind ActivityShiftStatsBinding. Its public constructor walks the root view
 * once through mapBindings into a seven-slot array, casts slots 1 to 6 into the parent's view
 * fields and clears the root's tag. It declares no variables and observes no fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirtyFlags
 * word under the object's lock.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ChoiceView;
import com.caltevan.driver.view.widget.DateTab;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

public class ActivityShiftStatsBindingImpl extends ActivityShiftStatsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.cv_line, 1);
    viewIdToIndex.put(R.id.dt_time, 2);
    viewIdToIndex.put(R.id.rv_content, 3);
    viewIdToIndex.put(R.id.rv_refresh, 4);
    viewIdToIndex.put(R.id.tv_description, 5);
    viewIdToIndex.put(R.id.v_no_data, 6);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityShiftStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 7 must be one more than the highest index in viewIdToIndex: the root sits at 0 and
    // the six mapped IDs at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  private ActivityShiftStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ChoiceView) bindings[1], (DateTab) bindings[2], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[4], (TextView) bindings[5], (View) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    // Removes the layout tag that data binding placed on the root, which mapBindings has already
    // consumed.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
