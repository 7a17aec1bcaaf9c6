/*
 * Concrete binding for ActivitySuggestBinding. The public constructor has mapBindings scan the
 * view tree once into a seven-slot array using viewIdToIndex, passes slots 1 to 6 to the parent
 * with their casts and keeps slot 0 as the root. No expressions are bound, so executeBindings only
 * clears the dirtyFlags that invalidateAll set.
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

public class ActivitySuggestBindingImpl extends ActivitySuggestBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    // Indices follow the parent constructor's parameter order: slot 3 must be the RecyclerView,
    // and slots 2, 4, 5 and 6 must be TextViews.
    viewIdToIndex.put(R.id.suggest_click, 1);
    viewIdToIndex.put(R.id.suggest_content, 2);
    viewIdToIndex.put(R.id.suggest_image, 3);
    viewIdToIndex.put(R.id.suggest_limit, 4);
    viewIdToIndex.put(R.id.suggest_phone, 5);
    viewIdToIndex.put(R.id.suggest_service_phone, 6);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivitySuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 plus six mapped views at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  private ActivitySuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's layout tag once mapBindings has read it.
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
    // No observable is registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
