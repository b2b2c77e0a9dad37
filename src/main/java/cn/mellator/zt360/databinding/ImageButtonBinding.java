/*
 * Gives typed access to the one AppCompatImageView of the image_button layout, plus static methods
 * that inflate that layout or bind an existing view. Every path passes R.layout.image_button to
 * ViewDataBinding.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class ImageButtonBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor; ImageButtonBindingImpl passes the layout root here.
     */
    @NonNull
    public final AppCompatImageView imageView;

    public ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Delegates to the component overload with a null component; root and attachToRoot pass
     * through unchanged.
     */
    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Chains to inflate(inflater, null), so inflation has no parent and the view is not attached.
     */
    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The view must be the root of an image_button layout, or the binder rejects it.
     */
    @NonNull
    public static ImageButtonBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The component overloads do the real work, and the plain overloads above all funnel into
     * them.
     */
    @NonNull
    @Deprecated
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageButtonBinding>inflateInternal(inflater, R.layout.image_button, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ImageButtonBinding>inflateInternal(inflater, R.layout.image_button, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ImageButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.image_button);
    }
}
