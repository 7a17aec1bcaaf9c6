/*
 * Holds typed references to the back icon, menu icon, menu text and name text of the widget_title
 * layout and offers static ways to inflate that layout or attach to a view already inflated from
 * it. Each bind and inflate overload ends in bind(component, view, layoutId) or inflateInternal,
 * always with R.layout.widget_title, and casts the result back to this type. The overloads without
 * a component pass DataBindingUtil's default one.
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

import com.caltevan.driver.R;

public abstract class WidgetTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView widgetTitleBack;

    @NonNull
    public final ImageView widgetTitleMenu;

    @NonNull
    public final TextView widgetTitleMenuText;

    @NonNull
    public final TextView widgetTitleName;

    /**
     * The subclass must pass the views in this order: two ImageViews, then two TextViews. Swapping
     * two views of the same type would still compile. Fields are final and set only here.
     */
    protected WidgetTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView widgetTitleBack, ImageView widgetTitleMenu, TextView widgetTitleMenuText,
            TextView widgetTitleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTitleBack = widgetTitleBack;
        this.widgetTitleMenu = widgetTitleMenu;
        this.widgetTitleMenuText = widgetTitleMenuText;
        this.widgetTitleName = widgetTitleName;
    }

    public static WidgetTitleBinding bind(@NonNull View view) {
        // Attaches to an existing view tree instead of inflating one; the view is expected to be
        // the root of a widget_title layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (WidgetTitleBinding)bind(component, view, R.layout.widget_title);
    }

    @Deprecated
    @NonNull
    public static WidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated view, and with attachToRoot true the
        // view is also added to root.
        return (WidgetTitleBinding)inflateInternal(inflater, R.layout.widget_title, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // until the caller adds it to a container.
        return (WidgetTitleBinding)inflateInternal(inflater, R.layout.widget_title, null, false, component);
    }
}
