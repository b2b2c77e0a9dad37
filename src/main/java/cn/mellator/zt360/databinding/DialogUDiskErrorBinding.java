/*
 * Holds typed references to the five views of the dialog_u_disk_error layout, a button, two images
 * and two texts, plus static factories that inflate the layout or wrap a view already inflated
 * from it. The factories all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_u_disk_error and cast the result. The views are set once, in the constructor,
 * from values a subclass such as DialogUDiskErrorBindingImpl provides.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

public abstract class DialogUDiskErrorBinding extends ViewDataBinding {

    public final AppCompatButton btnDone;

    public final AppCompatImageView ivCarMode;

    public final PressImageView ivClose;

    public final AppCompatTextView tvHint;

    public final AppCompatTextView tvTitle;

    /**
     * tvHint and tvTitle share a type and arrive in that order; the subclass passes bindings[4]
     * for tvHint and bindings[3] for tvTitle, so swapping them would compile and still be wrong.
     */
    public DialogUDiskErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnDone, AppCompatImageView ivCarMode, PressImageView ivClose,
        AppCompatTextView tvHint, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.ivCarMode = ivCarMode;
        this.ivClose = ivClose;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogUDiskErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Reached from the three-argument overload; the cast throws ClassCastException if the binding
     * made for dialog_u_disk_error is of another type.
     */
    @NonNull
    @Deprecated
    public static DialogUDiskErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogUDiskErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_u_disk_error, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent, with a null component.
     */
    @NonNull
    public static DialogUDiskErrorBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DialogUDiskErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogUDiskErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_u_disk_error, null, false, component);
    }

    /**
     * Binds to a view already inflated from dialog_u_disk_error, with a null component.
     */
    @NonNull
    public static DialogUDiskErrorBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DialogUDiskErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUDiskErrorBinding) ViewDataBinding.bind(component, view, R.layout.dialog_u_disk_error);
    }
}
