/*
 * Declares the typed view holder for the license-plate layout and the ways to obtain it. The
 * inflate overloads inflate R.layout.fragment_license_plate through
 * ViewDataBinding.inflateInternal, while bind attaches to a view tree already inflated from that
 * layout. Each convenience overload passes a null component to a deprecated overload that takes
 * the component as Object, so every path ends in one of two library calls. The fields are set once
 * in the constructor, which a concrete subclass calls after locating the views.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;
import cn.mellator.zt360.library.common.widget.inputview.VerificationCodeInputView;

import com.contrarywind.view.WheelView;

public abstract class FragmentLicensePlateBinding extends ViewDataBinding {
    /**
     * Public final view references, each assigned once in the constructor.
     */
    public final AppCompatButton btnSave;
    public final ConstraintLayout constraintProvince;
    public final PressImageView ivBack;
    public final AppCompatImageView ivDelete;
    public final AppCompatImageView ivProvinceDown;
    public final AppCompatImageView ivProvinceLetterDown;
    public final Layer layerProvince;
    public final ConstraintLayout plateContainer;
    public final AppCompatImageView sIvColorMore;
    public final AppCompatTextView sTvTitle;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvDone;
    public final AppCompatTextView tvProvince;
    public final AppCompatTextView tvProvinceLetter;
    public final VerificationCodeInputView vcivCode;
    public final View view1;
    public final View viewColor;
    public final WheelView wheelViewProvince;
    public final WheelView wheelViewProvinceColor;
    public final WheelView wheelViewProvinceLetter;
    /**
     * Parameters follow the field names in alphabetical order rather than layout position.
     * _localFieldCount goes straight to ViewDataBinding, and every view argument is stored
     * unchanged in the field of the same name.
     */
    public FragmentLicensePlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSave, ConstraintLayout constraintProvince, PressImageView ivBack,
        AppCompatImageView ivDelete, AppCompatImageView ivProvinceDown,
        AppCompatImageView ivProvinceLetterDown, Layer layerProvince,
        ConstraintLayout plateContainer, AppCompatImageView sIvColorMore,
        AppCompatTextView sTvTitle, AppCompatTextView tvCancel, AppCompatTextView tvDone,
        AppCompatTextView tvProvince, AppCompatTextView tvProvinceLetter,
        VerificationCodeInputView vcivCode, View view1, View viewColor, WheelView wheelViewProvince,
        WheelView wheelViewProvinceColor, WheelView wheelViewProvinceLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.constraintProvince = constraintProvince;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivProvinceDown = ivProvinceDown;
        this.ivProvinceLetterDown = ivProvinceLetterDown;
        this.layerProvince = layerProvince;
        this.plateContainer = plateContainer;
        this.sIvColorMore = sIvColorMore;
        this.sTvTitle = sTvTitle;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvProvince = tvProvince;
        this.tvProvinceLetter = tvProvinceLetter;
        this.vcivCode = vcivCode;
        this.view1 = view1;
        this.viewColor = viewColor;
        this.wheelViewProvince = wheelViewProvince;
        this.wheelViewProvinceColor = wheelViewProvinceColor;
        this.wheelViewProvinceLetter = wheelViewProvinceLetter;
    }

    /**
     * Inflates into root, attaching only when attachToRoot is true, by delegating with a null
     * component.
     */
    public static FragmentLicensePlateBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent: the delegate passes a null root and attachToRoot false, so the
     * caller must add the returned root view to a hierarchy itself.
     */
    public static FragmentLicensePlateBinding inflate(LayoutInflater inflater) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from the license-plate layout; the delegate passes a null
     * component.
     */
    public static FragmentLicensePlateBinding bind(View view) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentLicensePlateBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects which binding is built, and the result is cast to this type.
        return (FragmentLicensePlateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_license_plate, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentLicensePlateBinding inflate(LayoutInflater inflater,
            Object component) {
        // Same inflation with a null parent and attachToRoot false, so no parent's layout
        // parameters are applied to the root.
        return (FragmentLicensePlateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_license_plate, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentLicensePlateBinding bind(View view, Object component) {
        // Delegates to ViewDataBinding's bind with the component first and the layout id last. A
        // binding of another type for this view would fail the cast with ClassCastException.
        return (FragmentLicensePlateBinding)bind(component, view, cn.mellator.zt360.R.layout.fragment_license_plate);
    }
}
