/*
 * Exposes the single PressTextView of the item_software_func layout, together with the static
 * factories that produce it. The short inflate and bind forms pass DataBindingUtil's default
 * component to the deprecated forms, which call into ViewDataBinding with
 * R.layout.item_software_func. The concrete subclass builds the instance and passes the view in.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.user.view.PressTextView;
import cn.mellator.zt360.R;

public abstract class ItemSoftwareFuncBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final PressTextView funcTv;

  public ItemSoftwareFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressTextView funcTv) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.funcTv = funcTv;
  }

  @NonNull
  public static ItemSoftwareFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, its layout params are applied to the new view; attachToRoot then decides
    // whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSoftwareFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoftwareFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoftwareFuncBinding>inflateInternal(inflater, R.layout.item_software_func, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSoftwareFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSoftwareFuncBinding>inflateInternal(inflater, R.layout.item_software_func, null, false, component);
  }

  public static ItemSoftwareFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSoftwareFuncBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to a view inflated from item_software_func; the cast assumes that
    // layout.
    return (ItemSoftwareFuncBinding)bind(component, view, R.layout.item_software_func);
  }
}
