/*
 * Holds typed references to the four text views of the popup_protocol_confrim layout and offers
 * static ways to inflate that layout or attach to a view already inflated from it. Each public
 * entry point ends in one of two base-class calls, bind(component, view, layoutId) or
 * inflateInternal, always with R.layout.popup_protocol_confrim, and casts the result back to this
 * type. The non-deprecated overloads only add DataBindingUtil's default component before
 * delegating.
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

import com.caltevan.driver.R;

public abstract class PopupProtocolConfrimBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvEnsure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each view field is final and set only here, so a subclass must resolve all four views before
     * it calls this constructor; _localFieldCount is how many observable fields that subclass
     * watches.
     */
    protected PopupProtocolConfrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCancel, TextView tvContent, TextView tvEnsure, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvEnsure = tvEnsure;
        this.tvTitle = tvTitle;
    }

    public static PopupProtocolConfrimBinding bind(@NonNull View view) {
        // Attaches to an existing view tree instead of inflating one; the view is expected to be
        // the root of a popup_protocol_confrim layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupProtocolConfrimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupProtocolConfrimBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (PopupProtocolConfrimBinding)bind(component, view, R.layout.popup_protocol_confrim);
    }

    @Deprecated
    @NonNull
    public static PopupProtocolConfrimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PopupProtocolConfrimBinding)inflateInternal(inflater, R.layout.popup_protocol_confrim, root, attachToRoot, component);
    }

    @NonNull
    public static PopupProtocolConfrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupProtocolConfrimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller gets a detached root view
        // and must add it to a window or container itself.
        return (PopupProtocolConfrimBinding)inflateInternal(inflater, R.layout.popup_protocol_confrim, null, false, component);
    }
}
