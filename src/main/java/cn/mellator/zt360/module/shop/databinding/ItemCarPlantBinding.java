/*
 * Declares the typed binding for the item_car_plant layout, exposing its RecyclerView and letter
 * text view as final fields and holding a CarPlantGroupBean in mViewModel. The static inflate and
 * bind methods all end in ViewDataBinding.inflateInternal or bind with R.layout.item_car_plant and
 * a null component. setViewModel is left to a subclass such as ItemCarPlantBindingImpl, which
 * stores the bean and schedules the view update.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.CarPlantGroupBean;

public abstract class ItemCarPlantBinding extends ViewDataBinding {
    public final RecyclerView rvCarPlant;
    public final AppCompatTextView tvLetter;
    /**
     * Read by getViewModel; the subclass's setViewModel assigns it before requesting a rebind.
     */
    public CarPlantGroupBean mViewModel;

    public ItemCarPlantBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCarPlant, AppCompatTextView tvLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCarPlant = rvCarPlant;
        this.tvLetter = tvLetter;
    }

    /**
     * Implementations store the bean and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable CarPlantGroupBean viewModel);

    @Nullable
    public CarPlantGroupBean getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the returned binding's
     * root view is not added to it.
     */
    @NonNull
    public static ItemCarPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemCarPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCarPlantBinding>inflateInternal(inflater, R.layout.item_car_plant, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    public static ItemCarPlantBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemCarPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCarPlantBinding>inflateInternal(inflater, R.layout.item_car_plant, null, false, component);
    }

    /**
     * The view must have been inflated from R.layout.item_car_plant for the cast to hold.
     */
    public static ItemCarPlantBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemCarPlantBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCarPlantBinding)bind(component, view, R.layout.item_car_plant);
    }
}
