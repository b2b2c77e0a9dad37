/*
 * Gives typed access to the dialog_password layout's ivClose image, keywordView and tvHint text.
 * The binding is created by inflating R.layout.dialog_password through an inflate overload or by
 * wrapping an existing tree through bind. The overloads without a component argument fetch the
 * default component, then delegate with a null component to the deprecated ones, which call
 * ViewDataBinding and cast. The three view fields are final and set once in the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;
import cn.mellator.zt360.widget.keyword.KeywordView;

public abstract class DialogPasswordBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView ivClose;

  @NonNull
  public final KeywordView keywordView;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Takes the three views a subclass located; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public DialogPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView ivClose, KeywordView keywordView, AppCompatTextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.keywordView = keywordView;
    this.tvHint = tvHint;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the returned root.
   */
  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * rootView should be the top of a dialog_password tree, since that id is fixed below.
   */
  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return bind(rootView, null);
  }

  @Deprecated
  public static DialogPasswordBinding bind(@NonNull View rootView, @Nullable Object component) {
    return (DialogPasswordBinding)bind(component, rootView, R.layout.dialog_password);
  }

  /**
   * attachToRoot true adds the tree to root; false only takes layout parameters from root, as
   * LayoutInflater does.
   */
  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPasswordBinding)inflateInternal(inflater, R.layout.dialog_password, root, attachToRoot, component);
  }

  /**
   * Acts like the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPasswordBinding)inflateInternal(inflater, R.layout.dialog_password, null, false, component);
  }
}
