/*
 * Exposes the views of the activity_change_phone layout as final fields: three TextViews, two
 * ClearEditText inputs and a Title. Its inflate overloads create the tree from that layout, and
 * its bind overloads attach to one already created. Each yields a binding of this type, with the
 * default DataBindingComponent used when none is given.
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
import com.caltevan.driver.view.widget.ClearEditText;
import com.caltevan.driver.view.widget.Title;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView bindPhoneText;
    @NonNull
    public final ClearEditText changeCodeInput;
    @NonNull
    public final TextView changePhoneClick;
    @NonNull
    public final TextView changePhoneGet;
    @NonNull
    public final ClearEditText changePhoneInput;
    @NonNull
    public final Title changePhoneTitle;

    /**
     * Arguments follow alphabetical field order. bindPhoneText, changePhoneClick and
     * changePhoneGet are all TextViews, and changeCodeInput and changePhoneInput are both
     * ClearEditText, so a swap within either group compiles but binds the wrong view.
     */
    protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindPhoneText,
            ClearEditText changeCodeInput, TextView changePhoneClick, TextView changePhoneGet,
            ClearEditText changePhoneInput, Title changePhoneTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindPhoneText = bindPhoneText;
        this.changeCodeInput = changeCodeInput;
        this.changePhoneClick = changePhoneClick;
        this.changePhoneGet = changePhoneGet;
        this.changePhoneInput = changePhoneInput;
        this.changePhoneTitle = changePhoneTitle;
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives LayoutParams, and the tree joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The component reaches the new binding; the deprecation points callers to the overload
        // that omits it.
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result has no parent, so the caller must attach its root.
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
    }

    public static ActivityChangePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_change_phone, the layout id used to resolve the
        // binding.
        return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
    }
}
