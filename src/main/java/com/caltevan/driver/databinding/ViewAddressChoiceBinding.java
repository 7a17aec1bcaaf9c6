/*
 * Holds typed references to the ten views of the view_address_choice layout and offers static ways
 * to inflate that layout or attach to a view already inflated from it. There are two header rows,
 * each with its own image, text and tag views. A ConstraintLayout groups the current place's
 * image, title and address, and a RecyclerView, rvContent, carries the list. Each bind and inflate
 * overload ends in the base class's bind(component, view, layoutId) or inflateInternal, always
 * with R.layout.view_address_choice, and casts the result back to this type. The shorter overloads
 * only add DataBindingUtil's default component.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;

public abstract class ViewAddressChoiceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView ivCurPlaceState;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final AppCompatTextView tvCurPlaceAddress;

    @NonNull
    public final AppCompatTextView tvCurPlaceTag;

    @NonNull
    public final AppCompatTextView tvCurPlaceTitle;

    @NonNull
    public final AppCompatTextView tvPlaceTag;

    @NonNull
    public final ConstraintLayout vCurPlace;

    @NonNull
    public final View vLine;

    /**
     * The ten view parameters come in a fixed order that the subclass's super call must match
     * exactly, since any two views of the same type could be swapped without a compile error. Each
     * field is final and set only here.
     */
    protected ViewAddressChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat container, AppCompatImageView ivCurPlaceState,
            AppCompatImageView ivMore, RecyclerView rvContent, AppCompatTextView tvCurPlaceAddress,
            AppCompatTextView tvCurPlaceTag, AppCompatTextView tvCurPlaceTitle,
            AppCompatTextView tvPlaceTag, ConstraintLayout vCurPlace, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivCurPlaceState = ivCurPlaceState;
        this.ivMore = ivMore;
        this.rvContent = rvContent;
        this.tvCurPlaceAddress = tvCurPlaceAddress;
        this.tvCurPlaceTag = tvCurPlaceTag;
        this.tvCurPlaceTitle = tvCurPlaceTitle;
        this.tvPlaceTag = tvPlaceTag;
        this.vCurPlace = vCurPlace;
        this.vLine = vLine;
    }

    /**
     * Attaches to an existing view tree instead of inflating one; the view is expected to be the
     * root of a view_address_choice layout.
     */
    public static ViewAddressChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAddressChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAddressChoiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewAddressChoiceBinding)bind(component, view, R.layout.view_address_choice);
    }

    @Deprecated
    @NonNull
    public static ViewAddressChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // By the usual LayoutInflater rules, root supplies layout parameters for the inflated
        // view, and with attachToRoot true the view is also added to root.
        return (ViewAddressChoiceBinding)inflateInternal(inflater, R.layout.view_address_choice, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAddressChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAddressChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return (ViewAddressChoiceBinding)inflateInternal(inflater, R.layout.view_address_choice, null, false, component);
    }
}
