/*
 * Exposes the three identified TextViews of the dialog_esnm layout, cancelBtn, confirmBtn and
 * titleTip, as final fields. The static inflate and bind overloads create or wrap the view tree
 * through ViewDataBinding helpers keyed by R.layout.dialog_esnm. The concrete subclass supplies
 * the views it looked up.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class DialogEsnmBinding extends ViewDataBinding {
  public final TextView cancelBtn;

  public final TextView confirmBtn;

  public final TextView titleTip;

  /**
   * All three parameters are plain TextViews, so the compiler cannot catch a swapped argument;
   * callers must keep the cancel, confirm, title order.
   */
  public DialogEsnmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView confirmBtn, TextView titleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.titleTip = titleTip;
  }

  public static DialogEsnmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogEsnmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogEsnmBinding>inflateInternal(inflater, R.layout.dialog_esnm, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogEsnmBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogEsnmBinding>inflateInternal(inflater, R.layout.dialog_esnm, null, false, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, through the two-argument overload with a null
   * component.
   */
  public static DialogEsnmBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view tree already inflated from dialog_esnm, delegating with a null component.
   */
  public static DialogEsnmBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogEsnmBinding bind(View view, Object component) {
    return (DialogEsnmBinding)bind(component, view, R.layout.dialog_esnm);
  }
}
