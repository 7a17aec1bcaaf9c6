/*
 * Binds fragment_chartered by walking its view tree once into an eight-slot array. Slot 0 holds
 * the root and slots 1 to 7 hold the views listed in viewIdToIndex. The constructor casts these to
 * their widget types and passes them to FragmentCharteredBinding. The layout has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear one dirty flag.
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
import com.caltevan.driver.view.widget.DateTab;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

public class FragmentCharteredBindingImpl extends FragmentCharteredBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // The indices follow the parameter order of the parent constructor; for example,
    // charter_refresh at 5 becomes (SwipeRefreshLayout) bindings[5]. A mismatched entry would
    // throw ClassCastException when the binding is built.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.charter_date, 1);
    viewIdToIndex.put(R.id.charter_line, 2);
    viewIdToIndex.put(R.id.charter_list, 3);
    viewIdToIndex.put(R.id.charter_no_data, 4);
    viewIdToIndex.put(R.id.charter_refresh, 5);
    viewIdToIndex.put(R.id.charter_refresh_text, 6);
    viewIdToIndex.put(R.id.charter_state, 7);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public FragmentCharteredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 is the root slot plus the seven mapped ids, the highest index being 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
  }

  private FragmentCharteredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (DateTab) bindings[1], (IconText) bindings[2], (RecyclerView) bindings[3], (View) bindings[4], (SwipeRefreshLayout) bindings[5], (TextView) bindings[6], (IconText) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // After this, hasPendingBindings returns false until invalidateAll sets the flag again.
      dirtyFlags = 0;
    }
  }
}
