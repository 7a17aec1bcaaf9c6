/*
 * Builds the QR-code popup binding. It maps the view tree into a four-slot array whose slot 0 is
 * the root, then passes the close icon, QR image and load view to the base class in slot order.
 * After construction, invalidateAll schedules one rebind. executeBindings then only clears
 * dirtyFlags, because there are no variables or observed fields to apply.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.LoadView;

public class PopupCarQrcodeBindingImpl extends PopupCarQrcodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.iv_close, 1);
    viewIdToIndex.put(R.id.iv_qrcode, 2);
    // Three ids plus the root at index 0 give four bindings. That is why mapBindings is called
    // with 4.
    viewIdToIndex.put(R.id.load_view, 3);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public PopupCarQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
  }

  private PopupCarQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Each cast must match the view type found at that id in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LoadView) bindings[3]);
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
      dirtyFlags = 0;
    }
  }
}
