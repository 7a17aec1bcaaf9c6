/*
 * Gives the views of the activity_change_password layout as final fields: three ClearEditText
 * inputs, a TextView and a Title. The inflate overloads build the tree from that layout, and the
 * bind overloads adopt an existing one, each producing a binding of this type. The overloads
 * without a component pass DataBindingUtil's default one, which is null unless the app set it.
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

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText changePasswordAgain;
    @NonNull
    public final TextView changePasswordClick;
    @NonNull
    public final ClearEditText changePasswordInput;
    @NonNull
    public final ClearEditText changePasswordOld;
    @NonNull
    public final Title changePasswordTitle;

    /**
     * Parameters come in alphabetical field order: Again, Click, Input, Old, Title. The three
     * ClearEditText parameters are interchangeable to the compiler, so a swap among them would
     * silently bind one password input to another's field.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClearEditText changePasswordAgain, TextView changePasswordClick, ClearEditText changePasswordInput,
            ClearEditText changePasswordOld, Title changePasswordTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordAgain = changePasswordAgain;
        this.changePasswordClick = changePasswordClick;
        this.changePasswordInput = changePasswordInput;
        this.changePasswordOld = changePasswordOld;
        this.changePasswordTitle = changePasswordTitle;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The new tree takes LayoutParams from root and is added to it only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the returned root detached for the caller to attach.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by the activity_change_password layout id, so view must be that
        // layout's root.
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
