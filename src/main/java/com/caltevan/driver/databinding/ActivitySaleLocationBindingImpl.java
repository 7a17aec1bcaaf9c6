/*
 * Binds the sale location screen's layout by mapping the root, a frame that holds two included
 * address layouts, and twelve id'd views into slots of one array, then passing those slots to the
 * parent's typed fields. It binds no variables of its own and relays invalidation, pending-binding
 * checks, lifecycle owner and execution to the two included bindings. Its only state is a
 * dirty-flag word whose bits record a change in either included binding or a full invalidation.
 * The constructor must end with invalidateAll so that the first pass is scheduled.
 */
package com.caltevan.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.BR;
import com.caltevan.driver.R;

public class ActivitySaleLocationBindingImpl extends ActivitySaleLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover the root (0), the frame (1), the two includes (2 and 3) and the id'd
        // views (4 to 15); this count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Both includes sit inside the view in slot 1, with the confirm layout in slot 2 and the
        // choice layout in slot 3, which is why the constructor casts bindings[2] to the confirm
        // binding and bindings[3] to the choice binding.
        sIncludes.setIncludes(1, 
            new String[] {"view_address_confirm", "view_address_choice"},
            new int[] {2, 3},
            new int[] {com.caltevan.driver.R.layout.view_address_confirm,
                com.caltevan.driver.R.layout.view_address_choice});
        // Maps each view id to its slot so that mapBindings can place the found view in the array;
        // the parent constructor then reads these slots by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.iv_cur_place, 5);
        sViewsWithIds.put(R.id.bv_place, 6);
        sViewsWithIds.put(R.id.v_bottom, 7);
        sViewsWithIds.put(2131296774, 8);
        sViewsWithIds.put(2131296732, 9);
        sViewsWithIds.put(2131297406, 10);
        sViewsWithIds.put(R.id.v_search, 11);
        sViewsWithIds.put(2131297534, 12);
        sViewsWithIds.put(R.id.tv_search_hint, 13);
        sViewsWithIds.put(R.id.v_search_mini, 14);
        sViewsWithIds.put(R.id.tv_cur_city, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySaleLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 16-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySaleLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the choice binding and field 1
        // is the confirm binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.caltevan.driver.view.widget.bubble.BobbleView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.caltevan.driver.view.widget.LoadView) bindings[8]
            , (com.tencent.tencentmap.mapsdk.maps.MapView) bindings[4]
            , (com.caltevan.driver.view.widget.Title) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.loopeer.shadow.ShadowView) bindings[7]
            , (com.caltevan.driver.databinding.ViewAddressChoiceBinding) bindings[3]
            , (com.caltevan.driver.databinding.ViewAddressConfirmBinding) bindings[2]
            , (com.loopeer.shadow.ShadowView) bindings[11]
            , (com.loopeer.shadow.ShadowView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once these views are in their slots, the tag that marked them for lookup is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both included bindings as contained by this one, so their rebinds are driven
        // from this binding's executeBindings.
        setContainedBinding(this.vChoice);
        setContainedBinding(this.vConfirm);
        // Tags the root with this binding so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Runs last, after every field is set, because it uses vConfirm and vChoice and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending child-change bits are dropped; a full pass
                // covers them.
                mDirtyFlags = 0x4L;
        }
        vConfirm.invalidateAll();
        vChoice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own flags are checked under the lock and the children outside it, so the method
            // returns true if any of the three has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vConfirm.hasPendingBindings()) {
            return true;
        }
        if (vChoice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this binding.
        vConfirm.setLifecycleOwner(lifecycleOwner);
        vChoice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fields 0 and 1 are observed; any other id returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewAddressChoice((com.caltevan.driver.databinding.ViewAddressChoiceBinding) object, fieldId);
            case 1 :
                return onChangeViewAddressConfirm((com.caltevan.driver.databinding.ViewAddressConfirmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewAddressChoice(ViewAddressChoiceBinding ViewAddressChoice, int fieldId) {
        // Only a whole-object change counts. For example, fieldId BR._all moves mDirtyFlags from 0
        // to 0x1 and makes hasPendingBindings true, while any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewAddressConfirm(ViewAddressConfirmBinding ViewAddressConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their pass sets
            // a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(vConfirm);
        executeBindingsOn(vChoice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewAddressChoice
        flag 1 (0x2L): viewAddressConfirm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
