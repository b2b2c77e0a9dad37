/*
 * Holds final references to the twelve views of the view_toolbar_v layout and offers the static
 * ways to obtain them: inflate builds a fresh view tree from that layout, while bind attaches to a
 * tree already inflated from it. Each short overload passes a null component to a deprecated
 * overload, which hands the layout id to ViewDataBinding to do the work and casts the result to
 * this type. The fields are set only by the constructor, so a subclass must supply every view, in
 * parameter order, when it is created.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageButton;
import cn.mellator.zt360.widget.logo.LogoView;
import cn.mellator.zt360.widget.toolbar.AngleViewButton;

/**
 * Abstract so that a concrete subclass, such as ViewToolbarVBindingImpl, can locate the views and
 * pass them up through the constructor below.
 */
public abstract class ViewToolbarVBinding extends ViewDataBinding {
  @NonNull
  public final AngleViewButton bottomViewBtn;

  @NonNull
  public final AngleViewButton leftViewBtn;

  @NonNull
  public final LogoView logoView;

  @NonNull
  public final AngleViewButton narrowViewBtn;

  @NonNull
  public final AngleViewButton rightViewBtn;

  @NonNull
  public final AngleViewButton rotateBtn;

  @NonNull
  public final PressImageButton settingBtn;

  @NonNull
  public final PressImageButton shopBtn;

  @NonNull
  public final PressImageButton takePhotoBtn;

  /**
   * Root container of the layout; the concrete subclass fills it from the root slot of its mapped
   * views rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout toolbarView;

  @NonNull
  public final AngleViewButton topViewBtn;

  @NonNull
  public final AngleViewButton twoDBtn;

  public ViewToolbarVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AngleViewButton bottomViewBtn, AngleViewButton leftViewBtn, LogoView logoView,
      AngleViewButton narrowViewBtn, AngleViewButton rightViewBtn, AngleViewButton rotateBtn,
      PressImageButton settingBtn, PressImageButton shopBtn, PressImageButton takePhotoBtn,
      ConstraintLayout toolbarView, AngleViewButton topViewBtn, AngleViewButton twoDBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomViewBtn = bottomViewBtn;
    this.leftViewBtn = leftViewBtn;
    this.logoView = logoView;
    this.narrowViewBtn = narrowViewBtn;
    this.rightViewBtn = rightViewBtn;
    this.rotateBtn = rotateBtn;
    this.settingBtn = settingBtn;
    this.shopBtn = shopBtn;
    this.takePhotoBtn = takePhotoBtn;
    this.toolbarView = toolbarView;
    this.topViewBtn = topViewBtn;
    this.twoDBtn = twoDBtn;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when it is false, root, if given,
   * only supplies layout parameters and the caller must add the returned view itself.
   */
  @NonNull
  public static ViewToolbarVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewToolbarVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewToolbarVBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_v, root, attachToRoot, component);
  }

  /**
   * The call below picks the two-argument Object overload, so the tree is inflated with no parent
   * and is not attached to anything.
   */
  @NonNull
  public static ViewToolbarVBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewToolbarVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewToolbarVBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_v, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from view_toolbar_v, because the binding is
   * chosen by that layout id.
   */
  @NonNull
  public static ViewToolbarVBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ViewToolbarVBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewToolbarVBinding)bind(component, view, R.layout.view_toolbar_v);
  }
}
