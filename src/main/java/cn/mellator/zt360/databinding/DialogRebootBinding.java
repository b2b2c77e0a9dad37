/*
 * Exposes typed references to the views of the dialog_reboot layout and static factories that
 * inflate the layout or bind a view already inflated from it. The non-deprecated overloads forward
 * a null component to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_reboot and cast the result to this type. The views are
 * final and assigned once, in the constructor, from arguments a subclass such as
 * DialogRebootBindingImpl passes in.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

public abstract class DialogRebootBinding extends ViewDataBinding {

    public final TextView cancel;

    public final TextView confirm;

    public final PressImageView exitDialog;

    public final TextView rebootUpdate;

    /**
     * Stores the views in parameter order; cancel, confirm and rebootUpdate are all TextView, so a
     * subclass that swaps two of them still compiles but wires the wrong view.
     */
    public DialogRebootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel, TextView confirm, PressImageView exitDialog, TextView rebootUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.exitDialog = exitDialog;
        this.rebootUpdate = rebootUpdate;
    }

    @NonNull
    public static DialogRebootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast fails with ClassCastException if the binding created for dialog_reboot is not a
     * DialogRebootBinding.
     */
    @NonNull
    @Deprecated
    public static DialogRebootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRebootBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reboot, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRebootBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DialogRebootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogRebootBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reboot, null, false, component);
    }

    /**
     * Binds to a view already inflated from dialog_reboot instead of inflating a new one.
     */
    @NonNull
    public static DialogRebootBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DialogRebootBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRebootBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reboot);
    }
}
