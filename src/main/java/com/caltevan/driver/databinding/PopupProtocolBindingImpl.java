/*
 * Builds the protocol popup binding. mapBindings collects the root and four text views into a
 * five-slot array, and the private constructor casts slots 1 to 4 into the superclass fields. The
 * constructor then clears the root's tag and calls invalidateAll. Nothing is observed and no
 * variables exist, so a rebind only resets dirtyFlags to 0.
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

public class PopupProtocolBindingImpl extends PopupProtocolBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.tv_cancel, 1);
    viewIdToIndex.put(R.id.tv_content, 2);
    viewIdToIndex.put(R.id.tv_ensure, 3);
    // Slot 0 belongs to the root, so four ids make five bindings, matching the 5 passed to
    // mapBindings.
    viewIdToIndex.put(R.id.tv_title, 4);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public PopupProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
  }

  private PopupProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind. hasPendingBindings stays true until
    // executeBindings clears the flags.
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
