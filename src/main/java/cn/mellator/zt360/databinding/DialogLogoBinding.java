/*
 * Gives typed access to the btnCancel and btnDone buttons of the dialog_logo layout. The binding
 * is built by inflating R.layout.dialog_logo through an inflate overload or by wrapping an
 * existing tree through bind. The overloads without a component argument load DataBindingUtil's
 * default component and then call the deprecated ones with a null component. The deprecated ones
 * reach ViewDataBinding and cast the result to this type. Both button fields are final and set
 * only by the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class DialogLogoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * A subclass supplies the two buttons it found; _localFieldCount is forwarded unchanged.
   */
  public DialogLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
  }

  /**
   * Passes null through the component overload, giving a null root and attachToRoot false, so the
   * caller places the view.
   */
  @NonNull
  public static DialogLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The layout id used is always dialog_logo, so rootView should be that layout's root.
   */
  @NonNull
  public static DialogLogoBinding bind(@NonNull View rootView) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return bind(rootView, null);
  }

  @Deprecated
  public static DialogLogoBinding bind(@NonNull View rootView, @Nullable Object component) {
    return (DialogLogoBinding)bind(component, rootView, R.layout.dialog_logo);
  }

  /**
   * attachToRoot true adds the tree to root; false only uses root for layout parameters, as in
   * LayoutInflater.
   */
  @NonNull
  public static DialogLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLogoBinding)inflateInternal(inflater, R.layout.dialog_logo, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLogoBinding)inflateInternal(inflater, R.layout.dialog_logo, null, false, component);
  }
}
