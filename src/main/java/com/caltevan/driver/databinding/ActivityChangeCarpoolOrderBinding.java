/*
 * Exposes the four id'd views of the activity_change_carpool_order layout (a RecyclerView, two
 * TextViews and a Title) as final fields. The inflate overloads build the tree from that layout,
 * and the bind overloads wrap one already built. All of them resolve to a binding of this type,
 * with the no-component overloads filling in the default DataBindingComponent.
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
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityChangeCarpoolOrderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final Title tvTitle;

    /**
     * Parameters follow alphabetical field order. tvStart and tvTips share a type, so swapping
     * them compiles but binds the wrong TextView.
     */
    protected ActivityChangeCarpoolOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvContent,
            TextView tvStart, TextView tvTips, Title tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
        this.tvStart = tvStart;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityChangeCarpoolOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies LayoutParams unless attachToRoot is true, in which case the tree is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangeCarpoolOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeCarpoolOrderBinding>inflateInternal(inflater, R.layout.activity_change_carpool_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeCarpoolOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangeCarpoolOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached tree that the caller must attach itself.
        return ViewDataBinding.<ActivityChangeCarpoolOrderBinding>inflateInternal(inflater, R.layout.activity_change_carpool_order, null, false, component);
    }

    public static ActivityChangeCarpoolOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeCarpoolOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root inflated from activity_change_carpool_order, as the lookup is
        // keyed on that layout id.
        return (ActivityChangeCarpoolOrderBinding)bind(component, view, R.layout.activity_change_carpool_order);
    }
}
