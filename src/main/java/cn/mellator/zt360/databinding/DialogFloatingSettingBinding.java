/*
 * Gives typed access to the views of the dialog_floating_setting layout: floatingTitle, ivClose,
 * picInPicCl and stvFloatingWindowSwitch. Instances come either from an inflate overload, which
 * builds the tree from R.layout.dialog_floating_setting, or from bind, which wraps a tree that
 * already exists. The parameterless-component overloads first fetch DataBindingUtil's default
 * component and then delegate to the deprecated overloads with a null component. Those deprecated
 * overloads call inflateInternal or bind on ViewDataBinding and cast the result to this type. The
 * four view fields are final, so a binding always points at the views it was built with.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.user.view.PressTextView;
import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;

public abstract class DialogFloatingSettingBinding extends ViewDataBinding {
  @NonNull
  public final PressTextView floatingTitle;

  @NonNull
  public final PressImageView ivClose;

  @NonNull
  public final ConstraintLayout picInPicCl;

  @NonNull
  public final SettingToggleView stvFloatingWindowSwitch;

  /**
   * Receives the views already pulled from the tree by a subclass, in alphabetical field order
   * rather than layout order.
   */
  public DialogFloatingSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PressTextView floatingTitle, PressImageView ivClose,
      ConstraintLayout picInPicCl, SettingToggleView stvFloatingWindowSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingTitle = floatingTitle;
    this.ivClose = ivClose;
    this.picInPicCl = picInPicCl;
    this.stvFloatingWindowSwitch = stvFloatingWindowSwitch;
  }

  /**
   * Inflates with a null root and attachToRoot false, leaving it to the caller to place the
   * returned root view.
   */
  @NonNull
  public static DialogFloatingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Uses the default component; rootView should be the top of a dialog_floating_setting tree,
   * because that layout id is fixed below.
   */
  @NonNull
  public static DialogFloatingSettingBinding bind(@NonNull View rootView) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return bind(rootView, null);
  }

  @Deprecated
  public static DialogFloatingSettingBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    return (DialogFloatingSettingBinding)bind(component, rootView, R.layout.dialog_floating_setting);
  }

  /**
   * Passing attachToRoot true adds the new tree to root; false only uses root for layout
   * parameters, as LayoutInflater does.
   */
  @NonNull
  public static DialogFloatingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogFloatingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFloatingSettingBinding)inflateInternal(inflater, R.layout.dialog_floating_setting, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogFloatingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogFloatingSettingBinding)inflateInternal(inflater, R.layout.dialog_floating_setting, null, false, component);
  }
}
