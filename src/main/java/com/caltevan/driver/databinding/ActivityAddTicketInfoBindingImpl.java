/*
 * Concrete binding for activity_add_ticket_info: it gathers six child views into a bindings array
 * and passes them to the parent constructor. With no binding variables, the dirty flags only track
 * whether a rebind was requested, and executeBindings just clears them.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ChoiceView;
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.Title;

public class ActivityAddTicketInfoBindingImpl extends ActivityAddTicketInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Slot 0 is the root layout and the six child ids fill slots 1 to 6, so mapBindings is asked
    // for 7 slots.
    viewIdToIndex.put(R.id.quick_sale_title, 1);
    viewIdToIndex.put(R.id.cv_ticket_type, 2);
    viewIdToIndex.put(R.id.et_name, 3);
    viewIdToIndex.put(R.id.et_card_no, 4);
    viewIdToIndex.put(R.id.tv_tips, 5);
    viewIdToIndex.put(2131297537, 6);
  }

  /**
   * Starts at -1 so the binding reports pending work until executeBindings first sets it to 0.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityAddTicketInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;

    }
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
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private ActivityAddTicketInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Parameter order differs from slot order: slot 4 is passed as etCardNo, slot 3 as etName,
    // slot 6 as tvConfirm and slot 5 as tvTips.
    super(bindingComponent, root, 0, (ChoiceView) bindings[2], (ClearEditText) bindings[4], (ClearEditText) bindings[3], (Title) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root layout's tag and marks the root as bound before invalidateAll requests the
    // first rebind.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
