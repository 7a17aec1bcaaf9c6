/*
 * Turns a DrivingBean into what the driving screen shows: amount and order-count texts, plus which
 * of the work-on and work-off panels is visible. setModel stores the bean, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the lock and reapplies all four view updates when either bit is set. The other views
 * are only located and exposed.
 */
package com.caltevan.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caltevan.driver.R;
import com.caltevan.driver.data.entity.DrivingBean;
import com.caltevan.driver.view.widget.IconText;
import com.caltevan.driver.view.widget.SlideLayout;
import com.loopeer.shadow.ShadowView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class FragmentDrivingBindingImpl extends FragmentDrivingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 5 to 28. Slots 1 to 4 hold the four expression-bound views, which
    // mapBindings finds by their binding tags rather than by id, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_data_on, 5);
    sViewsWithIds.put(R.id.no_data_off, 6);
    sViewsWithIds.put(R.id.driver_protocolcheck_workon, 7);
    sViewsWithIds.put(R.id.checkprotocol_on, 8);
    sViewsWithIds.put(R.id.v_map, 9);
    sViewsWithIds.put(R.id.map_view, 10);
    sViewsWithIds.put(R.id.iv_location, 11);
    sViewsWithIds.put(R.id.sv_map_type, 12);
    sViewsWithIds.put(R.id.v_map_type, 13);
    sViewsWithIds.put(R.id.iv_map_type, 14);
    sViewsWithIds.put(R.id.tv_map_type, 15);
    sViewsWithIds.put(R.id.v_pending_order, 16);
    sViewsWithIds.put(R.id.tv_pending_order, 17);
    sViewsWithIds.put(R.id.v_work_on_bottom, 18);
    sViewsWithIds.put(R.id.tv_self_order, 19);
    sViewsWithIds.put(R.id.v_slide_work_off, 20);
    sViewsWithIds.put(R.id.driver_protocolcheck_workoff, 21);
    sViewsWithIds.put(R.id.checkprotocol_off, 22);
    sViewsWithIds.put(R.id.tv_work_off_info, 23);
    sViewsWithIds.put(R.id.v_statistic_content, 24);
    sViewsWithIds.put(R.id.online_count_layout, 25);
    sViewsWithIds.put(R.id.track_test_button, 26);
    sViewsWithIds.put(R.id.tv_driving_tip, 27);
    sViewsWithIds.put(R.id.v_slide_work_on, 28);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bit 0x1 tracks the model and bit 0x2 a full invalidation; the initial all-ones value keeps the
   * binding pending until the first pass.
   */
  private long mDirtyFlags = -1L;
  public FragmentDrivingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private FragmentDrivingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IconText) bindings[22]
        , (IconText) bindings[8]
        , (FrameLayout) bindings[21]
        , (FrameLayout) bindings[7]
        , (ImageView) bindings[11]
        , (ImageView) bindings[14]
        , (MapView) bindings[10]
        , (View) bindings[6]
        , (View) bindings[5]
        , (LinearLayout) bindings[25]
        , (ShadowView) bindings[12]
        , (LinearLayout) bindings[26]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[27]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (LinearLayout) bindings[23]
        , (FrameLayout) bindings[9]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[16]
        , (SlideLayout) bindings[20]
        , (SlideLayout) bindings[28]
        , (ShadowView) bindings[24]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[18]
        );
    // Slot 0 is the root; it has no public field, but its mapping tag is still cleared.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAmount.setTag(null);
    this.tvCount.setTag(null);
    this.vWorkOff.setTag(null);
    this.vWorkOn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A separate bit from setModel's 0x1, yet both pass the 0x3 test, so either one reapplies
        // every view update.
        mDirtyFlags = 0x2L;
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

  // Variable id 1 is the layout's "model" variable.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setModel((DrivingBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable DrivingBean Model) {
    // The field is written first, then the flag and the rebind request, so the next pass reads
    // this model.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags together under the lock, so a setModel during this pass sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelAmount = null;
    int vWorkOffVisibility = 0;
    int vWorkOnVisibility = 0;
    String modelOrderCount = null;
    long modelOrderCount1 = 0L;
    boolean modelWorking = false;

    // Reads the field once, so every value below comes from the same bean.
    DrivingBean model = mModel;

    // Example: a bean with working true and orderCount 3 gives tvCount "3", vWorkOn VISIBLE and
    // vWorkOff INVISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the defaults stand: count 0 becomes "0", and working false shows the
        // work-off panel.
        if (model != null) {
          // read model.orderCount
          modelOrderCount1 = model.getOrderCount();
          // read model.working
          modelWorking = model.getWorking();
          // read model.amount
          modelAmount = model.getAmount();
        }
        // read (long) model.orderCount
        modelOrderCount = String.valueOf(modelOrderCount1);
      if((dirtyFlags & 0x3L) != 0) {
        if(modelWorking) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }

        // read model.working ? View.VISIBLE : View.INVISIBLE
        vWorkOnVisibility = ((modelWorking) ? (View.VISIBLE) : (View.INVISIBLE));
        // read model.working ? View.INVISIBLE : View.VISIBLE
        vWorkOffVisibility = ((modelWorking) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    // Same mask as above, so views change only when their values were recomputed; otherwise they
    // keep what the last pass set.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvAmount, String.valueOf(modelAmount));
      TextViewBindingAdapter.setText(this.tvCount, modelOrderCount);
      // INVISIBLE rather than GONE keeps the hidden panel's space, so the layout does not shift
      // when the working state flips.
      this.vWorkOff.setVisibility(vWorkOffVisibility);
      this.vWorkOn.setVisibility(vWorkOnVisibility);
    }
  }
}
