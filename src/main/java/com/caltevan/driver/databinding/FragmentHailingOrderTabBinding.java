/*
 * Typed holder for the four named views of the fragment_hailing_order_tab layout: a RecyclerView,
 * the refresh container, a description text and a no-data view. It follows the same pattern as the
 * other binding classes here. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, bind wraps an existing view, and a subclass constructor
 * supplies the views found in the layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.SwipeRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentHailingOrderTabBinding extends ViewDataBinding {

    /**
     * rvContent is set once by the constructor and never reassigned, so an adapter or layout
     * manager must be attached to this instance itself.
     */
    @NonNull
    public final RecyclerView rvContent;

    /**
     * This is the app's own SwipeRefreshLayout from com.caltevan.driver.view.widget, not the AndroidX
     * class of the same name.
     */
    @NonNull
    public final SwipeRefreshLayout rvRefresh;

    @NonNull
    public final TextView tvDescription;

    /**
     * vNoData is typed only as View.
     */
    @NonNull
    public final View vNoData;

    /**
     * Stores the four views in their declared order and passes the binding component, root and
     * local field count on to ViewDataBinding.
     */
    protected FragmentHailingOrderTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView rvContent, SwipeRefreshLayout rvRefresh, TextView tvDescription,
                                             View vNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
        this.rvRefresh = rvRefresh;
        this.tvDescription = tvDescription;
        this.vNoData = vNoData;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the returned root view
     * has no parent.
     */
    @NonNull
    public static FragmentHailingOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHailingOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHailingOrderTabBinding>inflateInternal(inflater, R.layout.fragment_hailing_order_tab, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, using the default component.
     */
    @NonNull
    public static FragmentHailingOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHailingOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHailingOrderTabBinding>inflateInternal(inflater, R.layout.fragment_hailing_order_tab, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_hailing_order_tab.
     */
    public static FragmentHailingOrderTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHailingOrderTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding.bind pick the binding for this layout, and the result
        // is cast to this type.
        return (FragmentHailingOrderTabBinding)bind(component, view, R.layout.fragment_hailing_order_tab);
    }
}
