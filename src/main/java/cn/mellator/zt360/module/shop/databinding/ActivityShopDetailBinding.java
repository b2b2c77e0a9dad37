/*
 * Declares typed references to the views of the activity_shop_detail layout, along with the static
 * entry points that inflate or bind it. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_shop_detail, and
 * the concrete class returned follows the layout variant that was used. The two subclasses shown
 * fill different subsets of the fields and pass null for the rest, so callers must null-check the
 * variant-specific fields noted below.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.user.view.PressTextView;
import cn.mellator.zt360.library.common.widget.CountDownView;
import cn.mellator.zt360.library.common.widget.LoadingView;
import cn.mellator.zt360.library.common.widget.PressImageView;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.widget.ClickableLinearLayoutCompat;

@SuppressWarnings("ALL")
public abstract class ActivityShopDetailBinding extends ViewDataBinding {

    public final LoadingView carModelLoading;
    public final PressTextView carModelReload;
    /**
     * The seven Guideline fields are null in ActivityShopDetailBindingImpl and are set only in
     * ActivityShopDetailBindingPortImpl.
     */
    public final Guideline guideline;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline21;
    public final Guideline guideline3;
    public final Guideline guidelineHo2;
    public final Guideline guidelineHor;
    public final PressImageView ivBack;
    public final AppCompatImageView ivCar;
    public final PressImageView ivConsumer;
    public final PressImageView ivExchange;
    public final AppCompatImageView ivReduction;
    public final ClickableLinearLayoutCompat llBtn;
    public final RecyclerView rvCarColor;
    /**
     * Null in ActivityShopDetailBindingPortImpl; only ActivityShopDetailBindingImpl sets it.
     */
    public final NestedScrollView shopLeftLayout;
    public final CountDownView tvActivityTime;
    /**
     * Null in ActivityShopDetailBindingImpl; only ActivityShopDetailBindingPortImpl sets it.
     */
    public final AppCompatTextView tvCarColor;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvOriginPrice;
    public final AppCompatTextView tvReductionPrice;
    public final AppCompatTextView tvSize;
    /**
     * Arguments are positional, and several share a type: seven Guideline, five AppCompatTextView
     * and three PressImageView. A swapped pair in a subclass's super call therefore still compiles
     * but wires the wrong view. Both subclasses pass 0 for _localFieldCount, matching their
     * onFieldChange, which never reports a change.
     */
    public ActivityShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingView carModelLoading, PressTextView carModelReload, Guideline guideline
        , Guideline guideline1, Guideline guideline2, Guideline guideline21, Guideline guideline3
        , Guideline guidelineHo2, Guideline guidelineHor, PressImageView ivBack
        , AppCompatImageView ivCar, PressImageView ivConsumer, PressImageView ivExchange
        , AppCompatImageView ivReduction, ClickableLinearLayoutCompat llBtn, RecyclerView rvCarColor
        , NestedScrollView shopLeftLayout, CountDownView tvActivityTime
        , AppCompatTextView tvCarColor, AppCompatTextView tvName, AppCompatTextView tvOriginPrice
        , AppCompatTextView tvReductionPrice, AppCompatTextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carModelLoading = carModelLoading;
        this.carModelReload = carModelReload;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline21 = guideline21;
        this.guideline3 = guideline3;
        this.guidelineHo2 = guidelineHo2;
        this.guidelineHor = guidelineHor;
        this.ivBack = ivBack;
        this.ivCar = ivCar;
        this.ivConsumer = ivConsumer;
        this.ivExchange = ivExchange;
        this.ivReduction = ivReduction;
        this.llBtn = llBtn;
        this.rvCarColor = rvCarColor;
        this.shopLeftLayout = shopLeftLayout;
        this.tvActivityTime = tvActivityTime;
        this.tvCarColor = tvCarColor;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvReductionPrice = tvReductionPrice;
        this.tvSize = tvSize;
    }

    /**
     * Even when attachToRoot is false, a non-null root lets the inflated root view take layout
     * params from it. The call forwards to the four-argument overload with a null component.
     */
    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching, going through the two-argument overload with
     * a null component.
     */
    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Meant for a view already inflated from activity_shop_detail; forwards with a null component.
     */
    @NonNull
    public static ActivityShopDetailBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, which ties the result to
        // R.layout.activity_shop_detail.
        return ViewDataBinding.<ActivityShopDetailBinding>inflateInternal(inflater, R.layout.activity_shop_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityShopDetailBinding>inflateInternal(inflater, R.layout.activity_shop_detail, null, false, component);
    }

    @Deprecated
    public static ActivityShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass returns a general ViewDataBinding for the layout id, hence the cast to
        // this type.
        return (ActivityShopDetailBinding)bind(component, view, R.layout.activity_shop_detail);
    }
}
