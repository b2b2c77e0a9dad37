/*
 * Holds typed references to the five identified views of the dialog_delete_tip layout: a done
 * button, an image view, a close button, and two text views for a title and a hint. The inflate
 * overloads build the view tree, and the bind overloads wrap an existing one. Each of these ends
 * in a ViewDataBinding helper keyed by R.layout.dialog_delete_tip. The concrete subclass fills the
 * final fields from the views it looked up.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

public abstract class DialogDeleteTipBinding extends ViewDataBinding {
  public final AppCompatButton btnDone;

  public final AppCompatImageView ivCarMode;

  public final PressImageView ivClose;

  public final AppCompatTextView tvHint;

  public final AppCompatTextView tvTitle;

  /**
   * tvHint and tvTitle share a type, so passing them in swapped order would compile and bind each
   * field to the other view.
   */
  public DialogDeleteTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDone, AppCompatImageView ivCarMode, PressImageView ivClose,
      AppCompatTextView tvHint, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.ivCarMode = ivCarMode;
    this.ivClose = ivClose;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the caller's parent and attach flag with a null component; if attachToRoot is true, the
   * inflated root is added to that parent.
   */
  public static DialogDeleteTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogDeleteTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogDeleteTipBinding>inflateInternal(inflater, R.layout.dialog_delete_tip, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogDeleteTipBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogDeleteTipBinding>inflateInternal(inflater, R.layout.dialog_delete_tip, null, false, component);
  }

  public static DialogDeleteTipBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Uses a null component and passes R.layout.dialog_delete_tip, so the base helper produces this
   * binding type for an already inflated tree.
   */
  public static DialogDeleteTipBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogDeleteTipBinding bind(View view, Object component) {
    return (DialogDeleteTipBinding)bind(component, view, R.layout.dialog_delete_tip);
  }
}
