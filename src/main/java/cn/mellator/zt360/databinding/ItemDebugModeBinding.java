/*
 * Exposes the name text, the picture and the root ConstraintLayout of item_debug_mode as typed
 * fields. Static methods inflate that layout or bind an existing view, and all of them reach
 * ViewDataBinding with R.layout.item_debug_mode.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class ItemDebugModeBinding extends ViewDataBinding {
    @NonNull
    public final TextView debugModeName;

    @NonNull
    public final ImageView debugModePic;

    /**
     * This is the layout root itself, not a child; ItemDebugModeBindingImpl passes slot 0 here.
     */
    @NonNull
    public final ConstraintLayout itemGl;

    /**
     * Subclasses must pass the views in this order: name, picture, root.
     */
    public ItemDebugModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView debugModeName, ImageView debugModePic, ConstraintLayout itemGl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugModeName = debugModeName;
        this.debugModePic = debugModePic;
        this.itemGl = itemGl;
    }

    /**
     * Passes a null component to the overload that inflates item_debug_mode under root, attaching
     * only when attachToRoot is true.
     */
    @NonNull
    public static ItemDebugModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemDebugModeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Works only on a view inflated from item_debug_mode; other views are rejected.
     */
    @NonNull
    public static ItemDebugModeBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The other inflate overloads funnel into this one and the next.
     */
    @NonNull
    @Deprecated
    public static ItemDebugModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDebugModeBinding>inflateInternal(inflater, R.layout.item_debug_mode, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemDebugModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDebugModeBinding>inflateInternal(inflater, R.layout.item_debug_mode, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemDebugModeBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.item_debug_mode);
    }
}
