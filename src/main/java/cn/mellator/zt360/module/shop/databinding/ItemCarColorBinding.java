/*
 * Declares the typed holder for the item_car_color layout. It exposes two AppCompatImageViews and
 * a ConstraintLayout as final fields, plus a CarColorUIStatus view model slot. Static helpers
 * inflate the layout or bind an already inflated view. Non-deprecated helpers pass a null
 * component to deprecated overloads that call inflateInternal or bind with the fixed layout id.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.status.CarColorUIStatus;

public abstract class ItemCarColorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCarColor;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final ConstraintLayout llRoot;

  /**
   * Stays null until something assigns it, and getViewModel returns it as is, so callers must
   * handle null.
   */
  public CarColorUIStatus mViewModel;

  public ItemCarColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCarColor, AppCompatImageView ivSelected, ConstraintLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarColor = ivCarColor;
    this.ivSelected = ivSelected;
    this.llRoot = llRoot;
  }

  /**
   * Abstract, so each concrete subclass decides how a new view model is stored and applied; null
   * is an allowed argument.
   */
  public abstract void setViewModel(@Nullable CarColorUIStatus viewModel);

  @Nullable
  public CarColorUIStatus getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCarColorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    // The two-argument overload passes a null parent and attachToRoot false, so the new item view
    // starts detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemCarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCarColorBinding>inflateInternal(inflater, R.layout.item_car_color, null, false, component);
  }

  @NonNull
  public static ItemCarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemCarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and the view is added to it only when attachToRoot is
    // true; list adapters usually pass false.
    return ViewDataBinding.<ItemCarColorBinding>inflateInternal(inflater, R.layout.item_car_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarColorBinding bind(@NonNull View view) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemCarColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_car_color layout.
    return (ItemCarColorBinding)bind(component, view, R.layout.item_car_color);
  }
}
