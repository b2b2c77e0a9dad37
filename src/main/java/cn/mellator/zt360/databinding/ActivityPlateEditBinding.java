/*
 * Holds final references to the twelve views of the activity_plate_edit layout and offers static
 * ways to get a binding for it. Each inflate overload narrows to a form that calls
 * ViewDataBinding.inflateInternal with R.layout.activity_plate_edit. bind(view) narrows to
 * bind(view, component), which hands an already inflated tree to ViewDataBinding.bind.
 * ActivityPlateEditBindingImpl supplies the views through the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.user.view.PressTextView;
import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

import com.quamedex.plate.view.PlateView;

public abstract class ActivityPlateEditBinding extends ViewDataBinding {
    @NonNull
    public final PressImageView mineBack;
    @NonNull
    public final TextView mineCarModel;
    @NonNull
    public final RecyclerView plateBgRv;
    @NonNull
    public final ConstraintLayout plateEditLayout;
    @NonNull
    public final PlateView plateEditView;
    @NonNull
    public final PressTextView platePreview;
    /**
     * Same PressImageView class as mineBack, written with its full package name.
     */
    @NonNull
    public final cn.mellator.zt360.library.common.widget.PressImageView plateRegionIcon;
    @NonNull
    public final ConstraintLayout plateRegionSelectorLayout;
    @NonNull
    public final RecyclerView plateRegionSelectorRv;
    @NonNull
    public final TextView plateRegionTv;
    @NonNull
    public final PressTextView plateReset;
    @NonNull
    public final ToggleButton tb;
    /**
     * Views arrive positionally in field-name order. Pairs of one type (ConstraintLayout,
     * RecyclerView, TextView, PressTextView, PressImageView) mean a misordered call still compiles
     * but binds the wrong views.
     */
    public ActivityPlateEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PressImageView mineBack, TextView mineCarModel, RecyclerView plateBgRv,
        ConstraintLayout plateEditLayout, PlateView plateEditView, PressTextView platePreview,
        cn.mellator.zt360.library.common.widget.PressImageView plateRegionIcon,
        ConstraintLayout plateRegionSelectorLayout, RecyclerView plateRegionSelectorRv,
        TextView plateRegionTv, PressTextView plateReset, ToggleButton tb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineBack = mineBack;
        this.mineCarModel = mineCarModel;
        this.plateBgRv = plateBgRv;
        this.plateEditLayout = plateEditLayout;
        this.plateEditView = plateEditView;
        this.platePreview = platePreview;
        this.plateRegionIcon = plateRegionIcon;
        this.plateRegionSelectorLayout = plateRegionSelectorLayout;
        this.plateRegionSelectorRv = plateRegionSelectorRv;
        this.plateRegionTv = plateRegionTv;
        this.plateReset = plateReset;
        this.tb = tb;
    }
    @NonNull
    public static ActivityPlateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityPlateEditBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityPlateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic result of inflateInternal is inferred from the declared return type, so no
        // cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_plate_edit, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPlateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_plate_edit, null, false, component);
    }
    /**
     * Binds a view tree that was already inflated, passing a null component on.
     */
    public static ActivityPlateEditBinding bind(@NonNull View view) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ActivityPlateEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result, which
        // assumes the view came from activity_plate_edit.
        return (ActivityPlateEditBinding)bind(component, view, R.layout.activity_plate_edit);
    }
}
