/*
 * Exposes four views of item_mine_car_model as typed fields: the current-use text, car image,
 * FrameLayout and name text. Static methods inflate the layout or bind an existing view, and each
 * one reaches ViewDataBinding with R.layout.item_mine_car_model.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class ItemMineCarModelBinding extends ViewDataBinding {
    @NonNull
    public final TextView mineItemCurrentUse;

    @NonNull
    public final ImageView mineItemMineCarImage;

    /**
     * This FrameLayout is a child, not the root; the RelativeLayout root is held privately by the
     * subclass.
     */
    @NonNull
    public final FrameLayout mineItemMineCarModelLayout;

    @NonNull
    public final TextView mineItemMineCarName;

    /**
     * The subclass passes views in this order: current-use text, image, FrameLayout, name text.
     */
    public ItemMineCarModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mineItemCurrentUse, ImageView mineItemMineCarImage,
            FrameLayout mineItemMineCarModelLayout, TextView mineItemMineCarName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineItemCurrentUse = mineItemCurrentUse;
        this.mineItemMineCarImage = mineItemMineCarImage;
        this.mineItemMineCarModelLayout = mineItemMineCarModelLayout;
        this.mineItemMineCarName = mineItemMineCarName;
    }

    /**
     * Delegates with a null component to the overload that inflates under root, attaching only if
     * attachToRoot is true.
     */
    @NonNull
    public static ItemMineCarModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The chain passes a null root and false for attachToRoot.
     */
    @NonNull
    public static ItemMineCarModelBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Expects the root of an item_mine_car_model view; any other view makes the binder fail.
     */
    @NonNull
    public static ItemMineCarModelBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Wraps inflateInternal with this layout's id; every inflate path ends here or in the next
     * overload.
     */
    @NonNull
    @Deprecated
    public static ItemMineCarModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMineCarModelBinding>inflateInternal(inflater, R.layout.item_mine_car_model, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemMineCarModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMineCarModelBinding>inflateInternal(inflater, R.layout.item_mine_car_model, null, false, component);
    }

    /**
     * Looks the binding up by this layout id.
     */
    @NonNull
    @Deprecated
    public static ItemMineCarModelBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.item_mine_car_model);
    }
}
