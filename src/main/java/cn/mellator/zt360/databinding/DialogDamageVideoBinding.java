/*
 * Exposes the two identified views of the dialog_damage_video layout, a close button and a title
 * text view, as final fields set once in the constructor. The inflate overloads create the view
 * tree, and the bind overloads attach to an existing one. Each path reaches a ViewDataBinding
 * helper with R.layout.dialog_damage_video, and the concrete subclass supplies the views it looked
 * up.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class DialogDamageVideoBinding extends ViewDataBinding {
  public final AppCompatButton btnClose;

  public final AppCompatTextView tvTitle;

  /**
   * btnClose comes before tvTitle here, while the subclass finds them in slots 2 and 1, so the
   * order of the arguments, not the slot order, decides which field gets which view.
   */
  public DialogDamageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClose, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with a null component to the four-argument form, keeping the caller's parent and
   * attach flag.
   */
  public static DialogDamageVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogDamageVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogDamageVideoBinding>inflateInternal(inflater, R.layout.dialog_damage_video, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogDamageVideoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogDamageVideoBinding>inflateInternal(inflater, R.layout.dialog_damage_video, null, false, component);
  }

  /**
   * Resolves to the two-argument overload, which inflates with no parent and attachToRoot false.
   */
  public static DialogDamageVideoBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static DialogDamageVideoBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogDamageVideoBinding bind(View view, Object component) {
    return (DialogDamageVideoBinding)bind(component, view, R.layout.dialog_damage_video);
  }
}
