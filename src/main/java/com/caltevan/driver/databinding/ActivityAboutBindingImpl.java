/*
 * Concrete binding for activity_about: mapBindings locates the four child views once, and they are
 * passed to the parent constructor. The layout declares no binding variables, so the dirty-flag
 * cycle only records that a rebind was requested. executeBindings has nothing to apply beyond
 * clearing the flags.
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
import com.caltevan.driver.view.widget.Title;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Slot 0 of the bindings array holds the root layout and the four child ids take slots 1 to 4,
    // which is why mapBindings is asked for 5 slots.
    viewIdToIndex.put(R.id.about_title, 1);
    viewIdToIndex.put(R.id.about_company_name, 2);
    viewIdToIndex.put(R.id.about_company_phone, 3);
    viewIdToIndex.put(R.id.about_company_address, 4);
  }

  /**
   * Starts at -1 so hasPendingBindings reports work until the first executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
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

  private ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot indices follow viewIdToIndex, not parameter order: slot 2 (about_company_name) becomes
    // aboutCompanyName and slot 1 becomes aboutTitle.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (Title) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root layout's tag and tags the root as bound before invalidateAll schedules the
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
