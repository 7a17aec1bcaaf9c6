/*
 * Completes the chartered stats binding for a layout with no expressions. The constructor locates
 * four views, hands them to the parent, clears their mapping tags and marks the binding dirty, in
 * that order. Each later rebind pass only resets the dirty state.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.StickyNavLayout;

public class FragmentCharteredStatsBindingImpl extends FragmentCharteredStatsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the array that mapBindings fills; slot 0 is not listed because it
    // holds the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stats_charter_head_view, 1);
    sViewsWithIds.put(R.id.stats_charter_order, 2);
    sViewsWithIds.put(R.id.stats_charter_list, 3);
  }

  /**
   * Non-zero means a rebind is pending; the constructor narrows this to 0x1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public FragmentCharteredStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentCharteredStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[2]
        , (StickyNavLayout) bindings[0]
        );
    // Clears the tag the layout used to mark this view for mapping.
    this.statsCharterSticky.setTag(null);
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

  // The layout declares no variables; every id is accepted.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, since the local field count is 0, so field changes never
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; there are no expressions to push into views.
      mDirtyFlags = 0;
    }
  }
}
