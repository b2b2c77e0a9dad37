/*
 * Holds typed references for the view_camera_sign layout: a ConstraintLayout, a PressImageButton,
 * two Guidelines and four AppCompatTextViews. The inflate overloads that lack a component add
 * DataBindingUtil's default one and then call a deprecated overload, which inflates
 * R.layout.view_camera_sign via inflateInternal. bind attaches to an existing view in the same
 * way. The concrete subclass resolves each view and feeds it to the constructor in parameter
 * order.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageButton;

public abstract class ViewCameraSignBinding extends ViewDataBinding {
  /**
   * A nested ConstraintLayout, separate from the layout's root; the subclass fills it from slot 1,
   * not slot 0.
   */
  @NonNull
  public final ConstraintLayout cameraCl;

  @NonNull
  public final PressImageButton captureBtn;

  /**
   * Guidelines are invisible ConstraintLayout helpers; they are exposed here so code can read or
   * move them.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvFront;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * Parameters follow alphabetical field order, so the subclass must reorder its slots; passing
   * two same-typed views in swapped order, such as tvBack and tvFront, would compile but mislabel
   * them.
   */
  public ViewCameraSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cameraCl, PressImageButton captureBtn, Guideline guideLine1,
      Guideline guideLine2, AppCompatTextView tvBack, AppCompatTextView tvFront,
      AppCompatTextView tvLeft, AppCompatTextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCl = cameraCl;
    this.captureBtn = captureBtn;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.tvBack = tvBack;
    this.tvFront = tvFront;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ViewCameraSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCameraSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the typed binding; with a non-null root and attachToRoot true, the new view is also
    // added to root.
    return ViewDataBinding.<ViewCameraSignBinding>inflateInternal(inflater, R.layout.view_camera_sign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewCameraSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraSignBinding>inflateInternal(inflater, R.layout.view_camera_sign, null, false, component);
  }

  public static ViewCameraSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_camera_sign for the cast to succeed.
    return (ViewCameraSignBinding)bind(component, view, R.layout.view_camera_sign);
  }
}
