/*
 * Exposes the four TextViews of the view_float_menu layout and the static entry points that return
 * them. Inflate overloads without a component pass DataBindingUtil's default component to
 * deprecated overloads, which inflate R.layout.view_float_menu through inflateInternal. bind wraps
 * a view that is already inflated. The subclass resolves the four views and passes them in.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public abstract class ViewFloatMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView car;

  @NonNull
  public final TextView files;

  @NonNull
  public final TextView projectSetting;

  @NonNull
  public final TextView setting;

  /**
   * Takes the views in alphabetical field order: car, files, projectSetting, setting. Since all
   * four are TextViews, a caller that swaps two would still compile and silently mislabel them.
   */
  public ViewFloatMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView car, TextView files, TextView projectSetting, TextView setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.car = car;
    this.files = files;
    this.projectSetting = projectSetting;
    this.setting = setting;
  }

  @NonNull
  public static ViewFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call rather than cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatMenuBinding>inflateInternal(inflater, R.layout.view_float_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ViewFloatMenuBinding>inflateInternal(inflater, R.layout.view_float_menu, null, false, component);
  }

  public static ViewFloatMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for a view inflated from view_float_menu.
    return (ViewFloatMenuBinding)bind(component, view, R.layout.view_float_menu);
  }
}
