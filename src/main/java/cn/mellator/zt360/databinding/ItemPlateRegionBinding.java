/*
 * Exposes the checker ImageView and the PressImageView icon of item_plate_region, plus static
 * methods that inflate that layout or bind an existing view through ViewDataBinding.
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

public abstract class ItemPlateRegionBinding extends ViewDataBinding {
    /**
     * Final and set in the constructor, so the bound view cannot be replaced later.
     */
    @NonNull
    public final ImageView plateRegionChecker;

    @NonNull
    public final PressImageView plateRegionIcon;

    /**
     * The parameters run checker then icon, and a subclass must pass views in that order.
     */
    public ItemPlateRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView plateRegionChecker, PressImageView plateRegionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plateRegionChecker = plateRegionChecker;
        this.plateRegionIcon = plateRegionIcon;
    }

    /**
     * Passes a null component, the parent and the attach flag to the overload that inflates.
     */
    @NonNull
    public static ItemPlateRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemPlateRegionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The view must come from item_plate_region, or the binder rejects it.
     */
    @NonNull
    public static ItemPlateRegionBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Hands R.layout.item_plate_region to inflateInternal, which inflates the layout and returns
     * its binding.
     */
    @NonNull
    @Deprecated
    public static ItemPlateRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPlateRegionBinding>inflateInternal(inflater, R.layout.item_plate_region, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlateRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPlateRegionBinding>inflateInternal(inflater, R.layout.item_plate_region, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlateRegionBinding bind(@NonNull View view, @Nullable Object component) {
        // This calls the inherited three-argument bind, whose first argument is the component, not
        // this method again.
        return bind(component, view, R.layout.item_plate_region);
    }
}
