/*
 * Concrete binding for activity_pay_fixed. An eleven-slot array built by mapBindings carries the
 * root in slot 0 and ten views by ID in slots 1 to 10. Those ten go to ActivityPayFixedBinding's
 * fields in order, and the root is kept as mboundView0. After construction, one dirty bit guarded
 * by the instance lock is the only state: invalidateAll sets it, hasPendingBindings checks it, and
 * executeBindings clears it.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.TextEditView;

public class ActivityPayFixedBindingImpl extends ActivityPayFixedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Slot order equals the base constructor's parameter order; R.id.v_fix_pay_slide_content at 9
    // becomes vFixPaySlideContent, a SlideLayout.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.et_content, 1);
    viewIdToIndex.put(R.id.et_fix_pay_content, 2);
    viewIdToIndex.put(R.id.tv_fix_pay_map_tips, 3);
    viewIdToIndex.put(R.id.tv_fix_pay_slide_text, 4);
    viewIdToIndex.put(R.id.tv_fix_pay_stop_listen, 5);
    viewIdToIndex.put(R.id.tv_map_tips, 6);
    viewIdToIndex.put(R.id.tv_slide_text, 7);
    viewIdToIndex.put(R.id.tv_stop_listen, 8);
    viewIdToIndex.put(R.id.v_fix_pay_slide_content, 9);
    viewIdToIndex.put(R.id.v_slide_content, 10);
  }

  /**
   * Reset to 0x1L by the constructor's invalidateAll before any other access.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityPayFixedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 = root plus ten mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
  }

  private ActivityPayFixedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Casts follow slot order, for example bindings[1] and bindings[2] to TextEditView and
    // bindings[9] and bindings[10] to SlideLayout; a mismatch throws ClassCastException here.
    super(bindingComponent, root, 0, (TextEditView) bindings[1], (TextEditView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (SlideLayout) bindings[9], (SlideLayout) bindings[10]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's layout tag once mapping is done with it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so a first pass is pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guards dirtyFlags against concurrent access from the thread that runs the pass.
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
    // Claims every variable is set while storing none, since there are none to store.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Without observed fields, changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only clears the flag and updates no views.
      dirtyFlags = 0;
    }
  }
}
