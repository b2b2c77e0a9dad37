/*
 * Holds typed references to the eleven identified views of the dialog_adjustment layout: a close
 * button, a toggle, four seek bars with matching text views, and a LinearLayoutCompat named
 * llSharpness. Instances come from the static inflate and bind methods. Each of these ends in a
 * ViewDataBinding helper keyed by R.layout.dialog_adjustment. The concrete subclass looks the
 * views up and passes them to the constructor, after which the fields never change.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;

public abstract class DialogAdjustmentBinding extends ViewDataBinding {
  public final PressImageView ivClose;

  public final LinearLayoutCompat llSharpness;

  public final AppCompatSeekBar seekBarBrightness;

  public final AppCompatSeekBar seekBarContrast;

  public final AppCompatSeekBar seekBarSaturation;

  public final AppCompatSeekBar seekBarSharpness;

  public final SettingToggleView stvBrightnessAdjustmentSwitch;

  public final AppCompatTextView tvBrightness;

  public final AppCompatTextView tvContrast;

  public final AppCompatTextView tvSaturation;

  public final AppCompatTextView tvSharpness;

  /**
   * Parameters come in the same alphabetical order as the fields. Several share a type, so
   * swapping two seek bars or two text views would still compile and silently attach the wrong
   * view to a field.
   */
  public DialogAdjustmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView ivClose, LinearLayoutCompat llSharpness, AppCompatSeekBar seekBarBrightness,
      AppCompatSeekBar seekBarContrast, AppCompatSeekBar seekBarSaturation,
      AppCompatSeekBar seekBarSharpness, SettingToggleView stvBrightnessAdjustmentSwitch,
      AppCompatTextView tvBrightness, AppCompatTextView tvContrast, AppCompatTextView tvSaturation,
      AppCompatTextView tvSharpness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llSharpness = llSharpness;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarContrast = seekBarContrast;
    this.seekBarSaturation = seekBarSaturation;
    this.seekBarSharpness = seekBarSharpness;
    this.stvBrightnessAdjustmentSwitch = stvBrightnessAdjustmentSwitch;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvSaturation = tvSaturation;
    this.tvSharpness = tvSharpness;
  }

  /**
   * Inflates with the given parent and attach flag and a null component; when attachToRoot is
   * false, the parent only supplies layout parameters for the root.
   */
  public static DialogAdjustmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogAdjustmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogAdjustmentBinding>inflateInternal(inflater, R.layout.dialog_adjustment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root receives no layout parameters from a container and is
   * not attached anywhere.
   */
  @Deprecated
  public static DialogAdjustmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogAdjustmentBinding>inflateInternal(inflater, R.layout.dialog_adjustment, null, false, component);
  }

  /**
   * Reaches the two-argument overload above with a null component.
   */
  public static DialogAdjustmentBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Binds an already inflated dialog_adjustment view tree; the base helper receives the layout id
   * so it produces this binding type.
   */
  public static DialogAdjustmentBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogAdjustmentBinding bind(View view, Object component) {
    return (DialogAdjustmentBinding)bind(component, view, R.layout.dialog_adjustment);
  }
}
