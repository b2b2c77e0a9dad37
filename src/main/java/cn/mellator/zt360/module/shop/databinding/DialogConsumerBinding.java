/*
 * Declares references to two image views and a progress bar of the dialog_consumer layout, along
 * with overloads that inflate or bind it. Each overload forwards, adding null where a parent or
 * component is omitted, until ViewDataBinding.inflateInternal or ViewDataBinding.bind receives
 * R.layout.dialog_consumer. The concrete subclass returned follows that layout.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.module.shop.R;

@SuppressWarnings("ALL")
public abstract class DialogConsumerBinding extends ViewDataBinding {

    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivContent;
    public final ProgressBar progressBar;
    /**
     * Arguments are positional, and ivClose and ivContent share a type, so swapping them in a
     * subclass still compiles but wires the wrong views.
     */
    public DialogConsumerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivClose, AppCompatImageView ivContent, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivContent = ivContent;
        this.progressBar = progressBar;
    }

    @NonNull
    public static DialogConsumerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching, going through the two-argument overload with
     * a null component.
     */
    @NonNull
    public static DialogConsumerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogConsumerBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static DialogConsumerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogConsumerBinding>inflateInternal(inflater, R.layout.dialog_consumer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogConsumerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogConsumerBinding>inflateInternal(inflater, R.layout.dialog_consumer, null, false, component);
    }

    @Deprecated
    public static DialogConsumerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the superclass returns a general ViewDataBinding for the
        // layout id.
        return (DialogConsumerBinding)bind(component, view, R.layout.dialog_consumer);
    }
}
