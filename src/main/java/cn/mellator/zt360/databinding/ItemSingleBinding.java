/*
 * Declares the typed view references for the item_single layout and the static ways to obtain
 * them. Each inflate overload without a component fills in DataBindingUtil's default component and
 * delegates to a deprecated overload, which inflates R.layout.item_single through inflateInternal.
 * bind does the same for a view that is already inflated. The concrete subclass supplies the views
 * to the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public abstract class ItemSingleBinding extends ViewDataBinding {
  /**
   * The layout's root view, exposed under this field name; the subclass passes slot 0 of its
   * mapped bindings here.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Stores each view once; the fields are final, and callers must pass non-null views to honour
   * their annotations.
   */
  public ItemSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootView, AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleBinding>inflateInternal(inflater, R.layout.item_single, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and
    // without layout params from a parent.
    return ViewDataBinding.<ItemSingleBinding>inflateInternal(inflater, R.layout.item_single, null, false, component);
  }

  public static ItemSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the view must come from item_single for the cast to
    // hold.
    return (ItemSingleBinding)bind(component, view, R.layout.item_single);
  }
}
