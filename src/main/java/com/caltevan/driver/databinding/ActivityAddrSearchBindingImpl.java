/*
 * Concrete binding for activity_addr_search that finds its views once, at construction, and keeps
 * a dirty-flag word for the ViewDataBinding rebind protocol. The constructor asks mapBindings to
 * walk the root and fill a twelve-slot array, using sViewsWithIds to map each view id to a slot.
 * Slot 0 holds the root LinearLayout. The layout declares no variables or observed fields, so
 * executeBindings only clears the flag.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;

public class ActivityAddrSearchBindingImpl extends ActivityAddrSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers must match the array indexes read in the private constructor. For example,
   * tb_title maps to 1, so bindings[1] is cast to Title.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tb_title, 1);
    sViewsWithIds.put(R.id.v_search, 2);
    sViewsWithIds.put(R.id.tv_city, 3);
    sViewsWithIds.put(R.id.iv_tag, 4);
    sViewsWithIds.put(R.id.et_content, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.rv_content, 7);
    sViewsWithIds.put(R.id.rv_recommend, 8);
    sViewsWithIds.put(R.id.v_city_area, 9);
    sViewsWithIds.put(R.id.rv_city, 10);
    sViewsWithIds.put(R.id.sb_search, 11);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityAddrSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: the root at index 0 plus the eleven ids above at indexes 1 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityAddrSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caltevan.driver.view.widget.ClearEditText) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.caltevan.driver.view.widget.SideBar) bindings[11]
        , (com.caltevan.driver.view.widget.Title) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.loopeer.shadow.ShadowView) bindings[2]
        );
    // Clearing the root's tag removes the layout marker that mapBindings used. setRootTag then
    // records this binding on root.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with a single bit. Any nonzero value makes
      // hasPendingBindings report true until executeBindings runs.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id and keeps nothing, because the layout has no variables; the caller always
      // gets true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change is ever handled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, because there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
