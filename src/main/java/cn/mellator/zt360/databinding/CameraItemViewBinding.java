/*
 * Gives typed access to the three identified views of the camera_item_view layout, either by
 * inflating that layout or by wrapping a view tree that was already inflated. Every factory method
 * ends in a ViewDataBinding helper keyed by R.layout.camera_item_view, and the concrete subclass
 * fills the final fields from the views it looked up.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.widget.ImageButton;

public abstract class CameraItemViewBinding extends ViewDataBinding {
  public final ImageButton add;

  public final ImageButton reduce;

  public final AppCompatTextView text;

  /**
   * Receives views the subclass has already found; _localFieldCount tells the base class how many
   * observable fields to track, and the subclass passes 0.
   */
  public CameraItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton add, ImageButton reduce, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.reduce = reduce;
    this.text = text;
  }

  /**
   * Passes a null component so the four-argument overload inflates with the caller's parent and
   * attach flag.
   */
  public static CameraItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CameraItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CameraItemViewBinding>inflateInternal(inflater, R.layout.camera_item_view, root, attachToRoot, component);
  }

  @Deprecated
  public static CameraItemViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CameraItemViewBinding>inflateInternal(inflater, R.layout.camera_item_view, null, false, component);
  }

  /**
   * The null second argument selects the two-argument overload, which inflates with no parent and
   * attachToRoot false.
   */
  public static CameraItemViewBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps an existing view tree instead of inflating one, delegating with a null component.
   */
  public static CameraItemViewBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CameraItemViewBinding bind(View view, Object component) {
    return (CameraItemViewBinding)bind(component, view, R.layout.camera_item_view);
  }
}
