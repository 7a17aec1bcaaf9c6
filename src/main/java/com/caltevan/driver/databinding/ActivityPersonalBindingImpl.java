/*
 * Concrete binding for the personal screen layout. mapBindings fills a thirteen-slot array from
 * the tree, and the constructor passes every slot to ActivityPersonalBinding, including slot 0,
 * the root. The root reaches the base class in the ninth parameter position and is read back as
 * personalRoot, so no separate mboundView0 field exists. After mapping, one dirty bit under the
 * instance lock is the only state the binding's methods share.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.MostRecyclerView;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Twelve IDs take slots 1 to 12; slot 0, the root, has no entry here because mapBindings
    // always puts the root there.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.personal_back, 1);
    viewIdToIndex.put(R.id.personal_car, 2);
    viewIdToIndex.put(R.id.personal_icon, 3);
    viewIdToIndex.put(R.id.personal_info, 4);
    viewIdToIndex.put(R.id.personal_layout, 5);
    viewIdToIndex.put(R.id.personal_list, 6);
    viewIdToIndex.put(R.id.personal_name, 7);
    viewIdToIndex.put(R.id.personal_orders, 8);
    viewIdToIndex.put(R.id.personal_star_click, 9);
    viewIdToIndex.put(R.id.personal_start_bar, 10);
    viewIdToIndex.put(R.id.personal_start_value, 11);
    viewIdToIndex.put(R.id.tv_driver_score, 12);
  }

  /**
   * Replaced by 0x1L once the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ActivityPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 = root plus the twelve IDs mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdToIndex));
  }

  private ActivityPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: bindings[0] is cast to
    // LinearLayout in the ninth position, between slot 8 (TextView) and slot 9 (LinearLayout); for
    // example slot 6 becomes a MostRecyclerView.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (IconText) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (RelativeLayout) bindings[5], (MostRecyclerView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[0], (LinearLayout) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
    // personalRoot was set from bindings[0] by the base constructor, so this clears the root's
    // layout tag.
    this.personalRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // dirtyFlags is read and written only while holding this lock.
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
    // Every variable id is accepted and dropped, as this binding stores no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only marks the binding clean; no view is written.
      dirtyFlags = 0;
    }
  }
}
