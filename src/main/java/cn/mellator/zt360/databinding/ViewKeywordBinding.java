/*
 * Holds typed references for the view_keyword layout: ten KeyView fields, four PasswordView fields
 * and a FrameLayout. Static inflate overloads without a component pass DataBindingUtil's default
 * one to deprecated overloads, which inflate R.layout.view_keyword via inflateInternal. bind wraps
 * a view already inflated from that layout. A subclass finds each view and supplies all fifteen to
 * the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;
import cn.mellator.zt360.widget.keyword.KeyView;
import cn.mellator.zt360.widget.keyword.PasswordView;

public abstract class ViewKeywordBinding extends ViewDataBinding {
  /**
   * kv0 through kv9 are separate final fields rather than an array, so code that touches all of
   * them must name each one.
   */
  @NonNull
  public final KeyView kv0;

  @NonNull
  public final KeyView kv1;

  @NonNull
  public final KeyView kv2;

  @NonNull
  public final KeyView kv3;

  @NonNull
  public final KeyView kv4;

  @NonNull
  public final KeyView kv5;

  @NonNull
  public final KeyView kv6;

  @NonNull
  public final KeyView kv7;

  @NonNull
  public final KeyView kv8;

  @NonNull
  public final KeyView kv9;

  /**
   * Numbering of the PasswordView fields starts at 1, unlike the KeyView fields, which start at 0.
   */
  @NonNull
  public final PasswordView pv1;

  @NonNull
  public final PasswordView pv2;

  @NonNull
  public final PasswordView pv3;

  @NonNull
  public final PasswordView pv4;

  /**
   * Declared as a FrameLayout, so callers get container methods, not text methods.
   */
  @NonNull
  public final FrameLayout tvDelete;

  /**
   * All fifteen views are required in this exact order: KeyViews 0 to 9, then PasswordViews 1 to
   * 4, then the FrameLayout. Because each run shares one type, a misordered argument still
   * compiles.
   */
  public ViewKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyView kv0, KeyView kv1, KeyView kv2, KeyView kv3, KeyView kv4, KeyView kv5, KeyView kv6,
      KeyView kv7, KeyView kv8, KeyView kv9, PasswordView pv1, PasswordView pv2, PasswordView pv3,
      PasswordView pv4, FrameLayout tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kv0 = kv0;
    this.kv1 = kv1;
    this.kv2 = kv2;
    this.kv3 = kv3;
    this.kv4 = kv4;
    this.kv5 = kv5;
    this.kv6 = kv6;
    this.kv7 = kv7;
    this.kv8 = kv8;
    this.kv9 = kv9;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ViewKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null its layout params are applied; attachToRoot decides whether the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewKeywordBinding>inflateInternal(inflater, R.layout.view_keyword, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewKeywordBinding>inflateInternal(inflater, R.layout.view_keyword, null, false, component);
  }

  public static ViewKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for a view inflated from view_keyword.
    return (ViewKeywordBinding)bind(component, view, R.layout.view_keyword);
  }
}
