/*
 * Typed binding for activity_my_car_model, holding final references to twenty-one views with ids.
 * These include a loading view, reload and setting buttons, car model texts, an image and a
 * ScrollView, two RecyclerViews, several pressable icons, two ConstraintLayout Groups, and views
 * named for login and exchange. The static bind and inflate methods pass this layout id to the
 * ViewDataBinding helpers and cast the result to this type. The views mix platform, androidx and
 * project widget classes. If a layout change swaps a widget's class, the matching field,
 * constructor parameter and subclass cast must change with it.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.user.view.PressTextView;
import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.LoadingView;
import cn.mellator.zt360.library.common.widget.PressImageView;

/**
 * 我的车型的布局绑定
 */
public abstract class ActivityMyCarModelBinding extends ViewDataBinding {
    @NonNull
    public final LoadingView carModelLoading;

    /**
     * carModelReload and mineCarSetting are both cn.mellator.user.view.PressTextView.
     */
    @NonNull
    public final PressTextView carModelReload;

    @NonNull
    public final PressImageView exchangeIcon;

    /**
     * A ConstraintLayout Group does not hold children. It applies visibility and similar settings
     * to the views it references, so toggling it affects each of them.
     */
    @NonNull
    public final Group haveCarModelDataLayout;

    /**
     * Typed only as View, so code using this field can rely on nothing more specific.
     */
    @NonNull
    public final View layerLoginPlant;

    @NonNull
    public final PressImageView mineBack;

    /**
     * mineCarLayout is a RelativeLayout, while mineCarModelLayout below is a ScrollView, despite
     * their similar names.
     */
    @NonNull
    public final RelativeLayout mineCarLayout;

    @NonNull
    public final TextView mineCarModel;

    @NonNull
    public final ImageView mineCarModelImage;

    @NonNull
    public final ScrollView mineCarModelLayout;

    @NonNull
    public final TextView mineCarModelName;

    @NonNull
    public final RecyclerView mineCarModelRv;

    @NonNull
    public final PressTextView mineCarSetting;

    @NonNull
    public final PressImageView mineUserIcon;

    @NonNull
    public final PressImageView mineUserIconIv;

    /**
     * This PressImageView comes from cn.mellator.user.view, not from the library widget package
     * used by exchangeIcon, mineBack and the user icons.
     */
    @NonNull
    public final cn.mellator.zt360.library.common.widget.PressImageView plateIcon;

    @NonNull
    public final RecyclerView rvColor;

    @NonNull
    public final AppCompatImageView sLoginList;

    @NonNull
    public final AppCompatTextView tvExchange;

    @NonNull
    public final AppCompatTextView tvLoginOut;

    /**
     * userIconLayout is a Group like haveCarModelDataLayout, so it sets visibility for its
     * referenced views rather than containing them.
     */
    @NonNull
    public final Group userIconLayout;

    /**
     * Arguments follow the alphabetical field order. plateIcon's parameter type is written fully
     * qualified, but it names the same library PressImageView imported for exchangeIcon, mineBack
     * and the user icons.
     */
    public ActivityMyCarModelBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingView carModelLoading, PressTextView carModelReload, PressImageView exchangeIcon, Group haveCarModelDataLayout, View layerLoginPlant, PressImageView mineBack, RelativeLayout mineCarLayout, TextView mineCarModel, ImageView mineCarModelImage, ScrollView mineCarModelLayout, TextView mineCarModelName, RecyclerView mineCarModelRv, PressTextView mineCarSetting, PressImageView mineUserIcon, PressImageView mineUserIconIv, cn.mellator.zt360.library.common.widget.PressImageView plateIcon, RecyclerView rvColor, AppCompatImageView sLoginList, AppCompatTextView tvExchange, AppCompatTextView tvLoginOut, Group userIconLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carModelLoading = carModelLoading;
        this.carModelReload = carModelReload;
        this.exchangeIcon = exchangeIcon;
        this.haveCarModelDataLayout = haveCarModelDataLayout;
        this.layerLoginPlant = layerLoginPlant;
        this.mineBack = mineBack;
        this.mineCarLayout = mineCarLayout;
        this.mineCarModel = mineCarModel;
        this.mineCarModelImage = mineCarModelImage;
        this.mineCarModelLayout = mineCarModelLayout;
        this.mineCarModelName = mineCarModelName;
        this.mineCarModelRv = mineCarModelRv;
        this.mineCarSetting = mineCarSetting;
        this.mineUserIcon = mineUserIcon;
        this.mineUserIconIv = mineUserIconIv;
        this.plateIcon = plateIcon;
        this.rvColor = rvColor;
        this.sLoginList = sLoginList;
        this.tvExchange = tvExchange;
        this.tvLoginOut = tvLoginOut;
        this.userIconLayout = userIconLayout;
    }

    public static ActivityMyCarModelBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards a null component. The cast in the overload assumes view is the root of an
        // activity_my_car_model layout.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMyCarModelBinding bind(@NonNull View view, Object component) {
        return (ActivityMyCarModelBinding)bind(component, view, R.layout.activity_my_car_model);
    }

    @NonNull
    public static ActivityMyCarModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // root and attachToRoot reach the inflater as given. A true attachToRoot adds the inflated
        // view to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityMyCarModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMyCarModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_car_model, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyCarModelBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityMyCarModelBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the view is returned detached and the
        // caller must attach it.
        return (ActivityMyCarModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_car_model, null, false, component);
    }
}
