/*
 * Exposes the checker ImageView and the PressImageView icon of item_plate_bg, plus static methods
 * that inflate that layout or bind an existing view through ViewDataBinding.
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

public abstract class ItemPlateBgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView plateBgChecker;

    @NonNull
    public final PressImageView plateBgIcon;

    /**
     * The order is checker then icon; ItemPlateBgBindingImpl passes slot 2 then slot 1 to match.
     */
    public ItemPlateBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView plateBgChecker, PressImageView plateBgIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plateBgChecker = plateBgChecker;
        this.plateBgIcon = plateBgIcon;
    }

    /**
     * Calls the component overload with null; root and attachToRoot pass through unchanged.
     */
    @NonNull
    public static ItemPlateBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With no parent, the chain runs inflate(inflater, null) and then inflateInternal with a null
     * root and attachToRoot false.
     */
    @NonNull
    public static ItemPlateBgBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The view must come from item_plate_bg, or the binder rejects it.
     */
    @NonNull
    public static ItemPlateBgBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Every inflate path ends here or in the next overload, which hands R.layout.item_plate_bg to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ItemPlateBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlateBgBinding>inflateInternal(inflater, R.layout.item_plate_bg, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlateBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPlateBgBinding>inflateInternal(inflater, R.layout.item_plate_bg, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlateBgBinding bind(@NonNull View view, @Nullable Object component) {
        // This calls the inherited bind(component, view, layoutId), not this method again.
        return bind(component, view, R.layout.item_plate_bg);
    }
}
