/*
 * Gives typed access to the single titleTip text view of the dialog_load_state layout. The binding
 * is obtained either by inflating R.layout.dialog_load_state through an inflate overload or by
 * wrapping an existing tree through bind. The non-deprecated overloads fetch the default component
 * first and then delegate with a null component to the deprecated ones, which call ViewDataBinding
 * and cast the result. titleTip is final and assigned only in the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class DialogLoadStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTip;

  /**
   * A subclass passes the text view it located; _localFieldCount is forwarded to ViewDataBinding
   * as is.
   */
  public DialogLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTip = titleTip;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
   */
  @NonNull
  public static DialogLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * rootView should be the root of a dialog_load_state tree, since that layout id is the one
   * handed on.
   */
  @NonNull
  public static DialogLoadStateBinding bind(@NonNull View rootView) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return bind(rootView, null);
  }

  @Deprecated
  public static DialogLoadStateBinding bind(@NonNull View rootView, @Nullable Object component) {
    return (DialogLoadStateBinding)bind(component, rootView, R.layout.dialog_load_state);
  }

  /**
   * As with LayoutInflater, attachToRoot chooses whether the tree is added to root or root only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLoadStateBinding)inflateInternal(inflater, R.layout.dialog_load_state, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLoadStateBinding)inflateInternal(inflater, R.layout.dialog_load_state, null, false, component);
  }
}
