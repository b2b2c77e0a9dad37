/*
 * Gives typed access to the two views of the dialog_staff_service layout and static factories that
 * inflate it or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_staff_service and
 * casts to this type. The views are stored once by the constructor from what a subclass such as
 * DialogStaffServiceBindingImpl supplies.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

public abstract class DialogStaffServiceBinding extends ViewDataBinding {

    public final PressImageView exitStaffService;

    public final ImageView ivKefu;

    /**
     * The exit button comes first and the image second; DialogStaffServiceBindingImpl passes
     * bindings[2] and then bindings[1] to keep this order.
     */
    public DialogStaffServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PressImageView exitStaffService, ImageView ivKefu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitStaffService = exitStaffService;
        this.ivKefu = ivKefu;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root; root may be null.
     */
    @NonNull
    public static DialogStaffServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DialogStaffServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogStaffServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_staff_service, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStaffServiceBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
     * window or container.
     */
    @NonNull
    @Deprecated
    public static DialogStaffServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogStaffServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_staff_service, null, false, component);
    }

    @NonNull
    public static DialogStaffServiceBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Returns the binding for view created for dialog_staff_service, cast to this type.
     */
    @Deprecated
    public static DialogStaffServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogStaffServiceBinding) ViewDataBinding.bind(component, view, R.layout.dialog_staff_service);
    }
}
