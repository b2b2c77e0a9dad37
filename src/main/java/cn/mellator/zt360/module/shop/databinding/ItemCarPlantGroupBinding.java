/*
 * Declares the typed binding for the item_car_plant_group layout, which exposes no view fields and
 * holds a CarPlantBean in mViewModel. Its static inflate and bind overloads all resolve
 * R.layout.item_car_plant_group through ViewDataBinding with a null component. A subclass such as
 * ItemCarPlantGroupBindingImpl supplies setViewModel and writes the bean into the views.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.CarPlantBean;

public abstract class ItemCarPlantGroupBinding extends ViewDataBinding {
    /**
     * Returned by getViewModel; the subclass's setViewModel assigns it before requesting a rebind.
     */
    public CarPlantBean mViewModel;

    /**
     * ItemCarPlantGroupBindingImpl passes 0 here, so no observable field is watched for changes.
     */
    public ItemCarPlantGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CarPlantBean viewModel);

    @Nullable
    public CarPlantBean getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemCarPlantGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemCarPlantGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCarPlantGroupBinding>inflateInternal(inflater, R.layout.item_car_plant_group, root, attachToRoot, component);
    }

    /**
     * Same as inflating with a null parent and attachToRoot false.
     */
    @NonNull
    public static ItemCarPlantGroupBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemCarPlantGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCarPlantGroupBinding>inflateInternal(inflater, R.layout.item_car_plant_group, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_car_plant_group; the cast fails if bind
     * returns a binding of another type.
     */
    public static ItemCarPlantGroupBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemCarPlantGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCarPlantGroupBinding)bind(component, view, R.layout.item_car_plant_group);
    }
}
