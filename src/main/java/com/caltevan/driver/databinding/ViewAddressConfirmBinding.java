/*
 * Holds typed references to the six views of the view_address_confirm layout and offers static
 * ways to inflate that layout or attach to a view already inflated from it. The views are a
 * LinearLayoutCompat container and a ConstraintLayout holding an image and the title and address
 * text, plus a separate confirm text view. Each public overload ends in bind(component, view,
 * layoutId) or inflateInternal with R.layout.view_address_confirm and casts the result to this
 * type. The overloads without a component pass DataBindingUtil's default one.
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

import com.caltevan.driver.R;

public abstract class ViewAddressConfirmBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView ivState;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ConstraintLayout vCurPlace;

    /**
     * The six view parameters must be passed in this order by the subclass. The three
     * AppCompatTextViews in particular could be swapped without any compile error. Fields are
     * final and set only here.
     */
    protected ViewAddressConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat container, AppCompatImageView ivState,
            AppCompatTextView tvAddress, AppCompatTextView tvConfirm, AppCompatTextView tvTitle,
            ConstraintLayout vCurPlace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivState = ivState;
        this.tvAddress = tvAddress;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.vCurPlace = vCurPlace;
    }

    public static ViewAddressConfirmBinding bind(@NonNull View view) {
        // Attaches to an existing view tree instead of inflating one; the view is expected to be
        // the root of a view_address_confirm layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAddressConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAddressConfirmBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewAddressConfirmBinding)bind(component, view, R.layout.view_address_confirm);
    }

    @Deprecated
    @NonNull
    public static ViewAddressConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated view, and with attachToRoot true the
        // view is also added to root.
        return (ViewAddressConfirmBinding)inflateInternal(inflater, R.layout.view_address_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAddressConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAddressConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false; the caller must add the root
        // view to a container itself.
        return (ViewAddressConfirmBinding)inflateInternal(inflater, R.layout.view_address_confirm, null, false, component);
    }
}
