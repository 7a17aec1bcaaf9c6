/*
 * Gives typed, final references to the views of the activity_carpool_pay_fixed layout, so callers
 * read them as fields instead of looking each one up by id. The static inflate overloads create
 * the view tree from that layout through ViewDataBinding.inflateInternal. The bind overloads wrap
 * a tree already inflated from it. Both end in a binding object of this type whose fields are
 * filled by a subclass constructor. The overloads without a component argument pass the default
 * DataBindingComponent.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SlideLayout;
import com.caltevan.driver.view.widget.TextEditView;
import com.caltevan.driver.view.widget.Title;
import com.caltevan.lib.widget.TextImage;

public abstract class ActivityCarpoolPayFixedBinding extends ViewDataBinding {
    @NonNull
    public final TextView carpoolPayMapTips;
    @NonNull
    public final FrameLayout carpoolPaySlideCompleteBg;
    @NonNull
    public final TextView tvCarpoolPayPassenger;
    @NonNull
    public final TextView tvCarpoolPaySlideText;
    @NonNull
    public final TextView tvCarpoolPayStopListen;
    @NonNull
    public final TextView tvCarpoolPayTips;
    @NonNull
    public final TextEditView vCarpoolPayContent;
    @NonNull
    public final LinearLayout vCarpoolPayDetail;
    @NonNull
    public final TextImage vCarpoolPayEnd;
    @NonNull
    public final LinearLayout vCarpoolPayIcon;
    @NonNull
    public final SlideLayout vCarpoolPaySlide;
    @NonNull
    public final FrameLayout vCarpoolPaySlideBg;
    @NonNull
    public final TextImage vCarpoolPayStart;
    @NonNull
    public final TextImage vCarpoolPayTime;
    @NonNull
    public final Title vCarpoolPayTitle;
    @NonNull
    public final ConstraintLayout vCarpoolPayWorkBottom;

    /**
     * Takes the views in alphabetical order of field name, not in their order in the layout, and
     * stores each one as given. Five parameters are TextViews, so passing two of them swapped
     * still compiles but wires the wrong view to a field.
     */
    protected ActivityCarpoolPayFixedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carpoolPayMapTips,
            FrameLayout carpoolPaySlideCompleteBg, TextView tvCarpoolPayPassenger, TextView tvCarpoolPaySlideText,
            TextView tvCarpoolPayStopListen, TextView tvCarpoolPayTips, TextEditView vCarpoolPayContent,
            LinearLayout vCarpoolPayDetail, TextImage vCarpoolPayEnd, LinearLayout vCarpoolPayIcon,
            SlideLayout vCarpoolPaySlide, FrameLayout vCarpoolPaySlideBg, TextImage vCarpoolPayStart,
            TextImage vCarpoolPayTime, Title vCarpoolPayTitle, ConstraintLayout vCarpoolPayWorkBottom) {
        // The count sizes the base class's table of observed fields; a layout that observes
        // nothing passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.carpoolPayMapTips = carpoolPayMapTips;
        this.carpoolPaySlideCompleteBg = carpoolPaySlideCompleteBg;
        this.tvCarpoolPayPassenger = tvCarpoolPayPassenger;
        this.tvCarpoolPaySlideText = tvCarpoolPaySlideText;
        this.tvCarpoolPayStopListen = tvCarpoolPayStopListen;
        this.tvCarpoolPayTips = tvCarpoolPayTips;
        this.vCarpoolPayContent = vCarpoolPayContent;
        this.vCarpoolPayDetail = vCarpoolPayDetail;
        this.vCarpoolPayEnd = vCarpoolPayEnd;
        this.vCarpoolPayIcon = vCarpoolPayIcon;
        this.vCarpoolPaySlide = vCarpoolPaySlide;
        this.vCarpoolPaySlideBg = vCarpoolPaySlideBg;
        this.vCarpoolPayStart = vCarpoolPayStart;
        this.vCarpoolPayTime = vCarpoolPayTime;
        this.vCarpoolPayTitle = vCarpoolPayTitle;
        this.vCarpoolPayWorkBottom = vCarpoolPayWorkBottom;
    }

    @NonNull
    public static ActivityCarpoolPayFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app has set one. root supplies
        // LayoutParams, and the new tree is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarpoolPayFixedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The component is handed on to the binding that is created; the deprecation steers
        // callers to the overload without it.
        return ViewDataBinding.<ActivityCarpoolPayFixedBinding>inflateInternal(inflater, R.layout.activity_carpool_pay_fixed, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCarpoolPayFixedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarpoolPayFixedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached, so the caller must
        // attach it, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityCarpoolPayFixedBinding>inflateInternal(inflater, R.layout.activity_carpool_pay_fixed, null, false, component);
    }

    public static ActivityCarpoolPayFixedBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from activity_carpool_pay_fixed, since the
        // binding is resolved by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarpoolPayFixedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarpoolPayFixedBinding)bind(component, view, R.layout.activity_carpool_pay_fixed);
    }
}
