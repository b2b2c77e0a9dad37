/*
 * Gives typed access to the four views of the top-bar layout: a back PressImageView, a
 * CameraItemView, a title text and a save button. inflate builds the layout and its binding
 * together. bind wraps a view already inflated from that layout. Both paths go through
 * ViewDataBinding with the layout id fixed to fragment_top_view. The overloads that take no
 * component fill in DataBindingUtil's default component.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;
import cn.mellator.zt360.widget.CameraItemView;

public abstract class FragmentTopViewBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView back;

  @NonNull
  public final CameraItemView cameraItemScope;

  @NonNull
  public final AppCompatTextView clTitle;

  @NonNull
  public final AppCompatButton save;

  /**
   * Only stores the views the subclass found. _localFieldCount goes on to ViewDataBinding, and the
   * implementation in this package passes 0.
   */
  public FragmentTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView back, CameraItemView cameraItemScope, AppCompatTextView clTitle,
      AppCompatButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraItemScope = cameraItemScope;
    this.clTitle = clTitle;
    this.save = save;
  }

  @NonNull
  public static FragmentTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopViewBinding>inflateInternal(inflater, R.layout.fragment_top_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentTopViewBinding>inflateInternal(inflater, R.layout.fragment_top_view, null, false, component);
  }

  public static FragmentTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_top_view layout for the library to hand back this
    // type, which the cast relies on.
    return (FragmentTopViewBinding)bind(component, view, R.layout.fragment_top_view);
  }
}
