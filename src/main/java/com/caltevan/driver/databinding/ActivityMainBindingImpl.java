/*
 * Concrete binding for activity_main. The constructor collects six views by ID plus the root into
 * a seven-slot array, passes slots 1 to 6 to ActivityMainBinding and keeps slot 0 as mboundView0.
 * It then clears the root's layout tag and registers the binding on the root. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty bit under the instance lock. A binding
 * pass only clears that bit.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.driver.R;
import com.caltevan.driver.main.home.widget.MainTabWidget;
import com.caltevan.driver.view.widget.IconText;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    // Slot numbers match the constructor argument order, so R.id.main_title_tab at 5 becomes the
    // MainTabWidget mainTitleTab.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.main_layout, 1);
    viewIdToIndex.put(R.id.main_tip, 2);
    viewIdToIndex.put(R.id.main_title_back, 3);
    viewIdToIndex.put(R.id.main_title_menu, 4);
    viewIdToIndex.put(R.id.main_title_tab, 5);
    viewIdToIndex.put(R.id.no_data, 6);
  }

  /**
   * Overwritten with 0x1L by invalidateAll inside the constructor.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final View mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus six mapped IDs. An ID absent from the tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }

  private ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ViewPager) bindings[1], (IconText) bindings[2], (View) bindings[3], (ImageView) bindings[4], (MainTabWidget) bindings[5], (View) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    // Removes the layout tag from the root after mapping has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and asks the library to schedule executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // dirtyFlags is only read or written under this lock.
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
    // Returns true for any id without storing a value, because no variables exist on this binding.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so field changes never mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bit is all a pass does, which makes hasPendingBindings false until
      // invalidateAll runs again.
      dirtyFlags = 0;
    }
  }
}
