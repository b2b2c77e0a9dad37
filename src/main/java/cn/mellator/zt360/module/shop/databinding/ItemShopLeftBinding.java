/*
 * Declares the typed view handles and the viewModel variable for the item_shop_left layout, plus
 * static entry points that inflate that layout or bind an existing view to it. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, then casts the result to this type. setViewModel is left to the concrete subclass, which
 * turns the stored model into view updates.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.status.ShopItemUIStatus;

@SuppressWarnings("unchecked")
public abstract class ItemShopLeftBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivCar;
    @NonNull
    public final RelativeLayout rlParent;
    @NonNull
    public final AppCompatTextView tvCar;
    // variables
    @Bindable
    public ShopItemUIStatus mViewModel;


    /**
     * _localFieldCount is how many observable fields the binding tracks. The three view references
     * are final and stay fixed for the life of the binding.
     */
    public ItemShopLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivCar
        , RelativeLayout rlParent
        , AppCompatTextView tvCar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCar = ivCar;
        this.rlParent = rlParent;
        this.tvCar = tvCar;
    }

    public abstract void setViewModel(@Nullable ShopItemUIStatus ViewModel);

    @Nullable
    public ShopItemUIStatus getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemShopLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Passes null as the binding component. As with LayoutInflater, root supplies layout
        // params, and attachToRoot true adds the inflated views to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemShopLeftBinding inflate(@NonNull LayoutInflater inflater) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // With no parent, the layout is inflated detached and its root gets no layout params from
        // a parent.
        return inflate(inflater, null);
    }


    @NonNull
    @Deprecated
    public static ItemShopLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout resolves to an ItemShopLeftBinding; any other binding
        // type throws ClassCastException here.
        return (ItemShopLeftBinding) ViewDataBinding.inflateInternal(inflater, cn.mellator.zt360.module.shop.R.layout.item_shop_left, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemShopLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemShopLeftBinding) ViewDataBinding.inflateInternal(inflater, cn.mellator.zt360.module.shop.R.layout.item_shop_left, null, false, bindingComponent);
    }

    public static ItemShopLeftBinding bind(@NonNull View view) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The view must be the root of an already inflated item_shop_left layout; a null component
        // is passed on.
        return bind(view, null);

    }

    @Deprecated
    public static ItemShopLeftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemShopLeftBinding) ViewDataBinding.bind(bindingComponent, view, cn.mellator.zt360.module.shop.R.layout.item_shop_left);
    }

}
