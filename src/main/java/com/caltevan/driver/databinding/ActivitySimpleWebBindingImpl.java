/*
 * Concrete binding for ActivitySimpleWebBinding that resolves its views once, in the constructor.
 * mapBindings fills a six-slot array keyed through viewIdToIndex, and slots 1 to 5 are then cast
 * into the parent's fields. With no variables or observed fields, each rebind cycle only resets
 * dirtyFlags.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.Title;

public class ActivitySimpleWebBindingImpl extends ActivitySimpleWebBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    // Slot indices here must line up with the casts in the private constructor. Slot 5 must hold a
    // WebView and slot 2 a Title, or construction fails with ClassCastException.
    viewIdToIndex.put(R.id.loading, 1);
    viewIdToIndex.put(R.id.top_title, 2);
    viewIdToIndex.put(R.id.web_error, 3);
    viewIdToIndex.put(R.id.web_retry, 4);
    viewIdToIndex.put(R.id.web_view, 5);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivitySimpleWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
  }

  private ActivitySimpleWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The 0 registers no observable fields, which matches onFieldChange never requesting a rebind.
    super(bindingComponent, root, 0, (View) bindings[1], (Title) bindings[2], (View) bindings[3], (View) bindings[4], (WebView) bindings[5]);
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
    // Accepts any variable ID without storing it.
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
