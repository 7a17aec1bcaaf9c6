/*
 * Binds fragment_quick_count. The constructor walks the view tree once into an eight-slot array,
 * with the root at slot 0 and the seven ids of viewIdToIndex at slots 1 to 7. It then casts these
 * views and hands them to FragmentQuickCountBinding. With no variables or observed fields, the
 * rebind path only sets a dirty flag in invalidateAll and clears it in executeBindings.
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
import com.caltevan.driver.view.widget.StickyNavLayout;

public class FragmentQuickCountBindingImpl extends FragmentQuickCountBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Each index fixes both the slot and the parent constructor argument; for example,
    // stats_quick_sticky at 6 is read as (StickyNavLayout) bindings[6].
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.stats_quick_head_view, 1);
    viewIdToIndex.put(R.id.stats_quick_list, 2);
    viewIdToIndex.put(R.id.stats_quick_order, 3);
    viewIdToIndex.put(R.id.stats_quick_sale, 4);
    viewIdToIndex.put(R.id.stats_quick_sale_count, 5);
    viewIdToIndex.put(R.id.stats_quick_sticky, 6);
    viewIdToIndex.put(R.id.v_shift_sold, 7);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public FragmentQuickCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
  }

  private FragmentQuickCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2], (View) bindings[3], (View) bindings[4], (TextView) bindings[5], (StickyNavLayout) bindings[6], (View) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind; until executeBindings runs,
    // hasPendingBindings returns true.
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
    // Returns false because no observable field is registered, so no field change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
