/*
 * Declares the typed binding for the item_shop_center layout, exposing an image view, a
 * RelativeLayout and a text view as final fields and holding a ShopItemUIStatus in mViewModel. The
 * views arrive through the constructor from a subclass that maps the layout. setViewModel is left
 * abstract for that subclass to store the bean and update the views. The static inflate and bind
 * overloads all go through ViewDataBinding with R.layout.item_shop_center and a null component.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.status.ShopItemUIStatus;

public abstract class ItemShopCenterBinding extends ViewDataBinding {
    public final AppCompatImageView ivCar;
    public final RelativeLayout rlParent;
    public final AppCompatTextView tvCar;
    /**
     * Holds the bean from setViewModel; getViewModel returns it, and returns null before one is
     * set.
     */
    public ShopItemUIStatus mViewModel;

    /**
     * Each view is assigned once here; the subclass supplies them from its mapped bindings array.
     */
    public ItemShopCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCar, RelativeLayout rlParent, AppCompatTextView tvCar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCar = ivCar;
        this.rlParent = rlParent;
        this.tvCar = tvCar;
    }

    /**
     * Implementations in this package store the bean, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable ShopItemUIStatus viewModel);

    @Nullable
    public ShopItemUIStatus getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller attaches the
     * returned root.
     */
    @NonNull
    public static ItemShopCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemShopCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShopCenterBinding>inflateInternal(inflater, R.layout.item_shop_center, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and without attaching.
     */
    @NonNull
    public static ItemShopCenterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemShopCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShopCenterBinding>inflateInternal(inflater, R.layout.item_shop_center, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_shop_center; the result is cast to this type.
     */
    public static ItemShopCenterBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Passes component through unchanged to ViewDataBinding.bind, together with the layout id.
     */
    @Deprecated
    public static ItemShopCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShopCenterBinding)bind(component, view, R.layout.item_shop_center);
    }
}
