/*
 * Declares typed handles for the five named views of the sale search layout: a clearable input, a
 * map, a list, a cancel text and the search bar. The inflate and bind factories without a
 * component argument fetch the default component and forward to the deprecated forms. Those forms
 * pass the fixed layout resource to the library routines. A subclass assigns each field once
 * through the protected constructor.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;
import com.caltevan.driver.view.widget.ClearEditText;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivitySaleSearch2Binding extends ViewDataBinding {
    @NonNull
    public final ClearEditText etContent;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final LinearLayoutCompat vSearch;

    /**
     * Views must be passed in this parameter order; a subclass supplies them from its slot array,
     * so its casts must line up.
     */
    protected ActivitySaleSearch2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ClearEditText etContent, MapView mapView, RecyclerView rvContent, TextView tvCancel,
            LinearLayoutCompat vSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.mapView = mapView;
        this.rvContent = rvContent;
        this.tvCancel = tvCancel;
        this.vSearch = vSearch;
    }

    @NonNull
    public static ActivitySaleSearch2Binding inflate(@NonNull LayoutInflater inflater) {
        // The default component is read at each call, not cached here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySaleSearch2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates detached with a null parent, so the caller must attach the returned root.
        return ViewDataBinding.<ActivitySaleSearch2Binding>inflateInternal(inflater, R.layout.activity_sale_search2, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySaleSearch2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySaleSearch2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout resource is fixed regardless of the parent or attach choice passed in.
        return ViewDataBinding.<ActivitySaleSearch2Binding>inflateInternal(inflater, R.layout.activity_sale_search2, root, attachToRoot, bindingComponent);
    }

    public static ActivitySaleSearch2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySaleSearch2Binding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Expects a view inflated from activity_sale_search2, since the library matches the view
        // against that layout id before the cast.
        return (ActivitySaleSearch2Binding)bind(bindingComponent, view, R.layout.activity_sale_search2);
    }
}
