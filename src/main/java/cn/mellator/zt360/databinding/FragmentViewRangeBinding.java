/*
 * Gives typed access to the view-range layout: a back PressImageView, a CameraItemView, a save
 * button, a SwitchCompat and a text view. inflate creates fragment_view_range and its binding in
 * one step. bind wraps a view already inflated from that layout. The overloads without a component
 * pass on DataBindingUtil's default component.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;
import cn.mellator.zt360.widget.CameraItemView;

public abstract class FragmentViewRangeBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView back;

  @NonNull
  public final CameraItemView cameraItemScope;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView tvView;

  /**
   * Keeps the views exactly as the subclass passes them. The order is back, camera view, save,
   * switch, then text, and the subclass must follow it.
   */
  public FragmentViewRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView back, CameraItemView cameraItemScope, AppCompatButton save,
      SwitchCompat switchView, AppCompatTextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraItemScope = cameraItemScope;
    this.save = save;
    this.switchView = switchView;
    this.tvView = tvView;
  }

  @NonNull
  public static FragmentViewRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewRangeBinding>inflateInternal(inflater, R.layout.fragment_view_range, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the new view stays detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentViewRangeBinding>inflateInternal(inflater, R.layout.fragment_view_range, null, false, component);
  }

  public static FragmentViewRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_view_range layout for the library to return this
    // type, which the cast assumes.
    return (FragmentViewRangeBinding)bind(component, view, R.layout.fragment_view_range);
  }
}
