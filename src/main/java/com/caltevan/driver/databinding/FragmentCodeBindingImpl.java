/*
 * Sets up the fragment_code binding for a layout with no expressions. The constructor locates five
 * views, keeps the unnamed root privately and marks the binding dirty. The first rebind pass then
 * simply clears the flags.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ClearEditText;

public class FragmentCodeBindingImpl extends FragmentCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the views that have ids; slot 0 is the LinearLayout root, so mapBindings
    // is asked for 5 slots.
    sViewsWithIds.put(R.id.code_input_phone, 1);
    sViewsWithIds.put(R.id.code_click_get, 2);
    sViewsWithIds.put(R.id.code_input_code, 3);
    sViewsWithIds.put(R.id.code_click_login, 4);
  }
  /**
   * Root view, kept only to clear its tag; it has no id and no public field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public FragmentCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers differ from the parameter order: the phone input is slot 1 but comes as the
    // last argument.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (ClearEditText) bindings[3]
        , (ClearEditText) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // The layout declares no variables; every id is accepted.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
