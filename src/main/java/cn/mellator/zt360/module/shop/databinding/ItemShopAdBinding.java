/*
 * Declares the typed binding for the item_shop_ad layout, exposing its image view as ivAd and its
 * RelativeLayout as rlParent. It holds no view model, so nothing is bound from data and the views
 * are reached directly through the two fields. Its static inflate and bind overloads resolve
 * R.layout.item_shop_ad through ViewDataBinding with a null component.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.module.shop.R;

public abstract class ItemShopAdBinding extends ViewDataBinding {
    public final AppCompatImageView ivAd;
    /**
     * In ItemShopAdBindingImpl this is the layout's root view, mapped at index 0.
     */
    public final RelativeLayout rlParent;

    /**
     * Receives views that a subclass has already mapped; both fields are final and set only here.
     */
    public ItemShopAdBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivAd, RelativeLayout rlParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.rlParent = rlParent;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root or whether root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemShopAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemShopAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShopAdBinding>inflateInternal(inflater, R.layout.item_shop_ad, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent; the caller must add the root view to a container.
     */
    @NonNull
    public static ItemShopAdBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemShopAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShopAdBinding>inflateInternal(inflater, R.layout.item_shop_ad, null, false, component);
    }

    /**
     * Wraps an existing view of item_shop_ad; the result is cast to this type.
     */
    public static ItemShopAdBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemShopAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShopAdBinding)bind(component, view, R.layout.item_shop_ad);
    }
}
