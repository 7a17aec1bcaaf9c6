/*
 * Holds typed references to the image, list and text views of the view_driver_content layout and
 * offers static ways to inflate that layout or attach to a view already inflated from it. Every
 * bind and inflate overload ends in the base class's bind(component, view, layoutId) or
 * inflateInternal, always with R.layout.view_driver_content, and casts the result back to this
 * type. The shorter overloads only add DataBindingUtil's default component.
 */
package com.caltevan.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.driver.R;

public abstract class ViewDriverContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView driverCommentImg;

    @NonNull
    public final RecyclerView driverCommentRecyclerView;

    @NonNull
    public final TextView driverCommentTextView;

    /**
     * The three view parameters must be passed in this order by the subclass, and each field is
     * final and set only here.
     */
    protected ViewDriverContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView driverCommentImg, RecyclerView driverCommentRecyclerView,
            TextView driverCommentTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driverCommentImg = driverCommentImg;
        this.driverCommentRecyclerView = driverCommentRecyclerView;
        this.driverCommentTextView = driverCommentTextView;
    }

    public static ViewDriverContentBinding bind(@NonNull View view) {
        // Attaches to an existing view tree instead of inflating one; the view is expected to be
        // the root of a view_driver_content layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDriverContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDriverContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewDriverContentBinding)bind(component, view, R.layout.view_driver_content);
    }

    @Deprecated
    @NonNull
    public static ViewDriverContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated view, and with attachToRoot true the
        // view is also added to root.
        return (ViewDriverContentBinding)inflateInternal(inflater, R.layout.view_driver_content, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDriverContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDriverContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false; the caller must add the
        // returned root view to a container.
        return (ViewDriverContentBinding)inflateInternal(inflater, R.layout.view_driver_content, null, false, component);
    }
}
