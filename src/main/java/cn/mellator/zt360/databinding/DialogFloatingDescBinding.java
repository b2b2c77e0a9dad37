/*
 * Gives typed access to the views of the dialog_floating_desc layout: a close image, a progress
 * bar, a title text and a web view. Callers get an instance in one of two ways. They can inflate
 * the layout through an inflate overload, or wrap an already inflated tree through bind. Every
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.dialog_floating_desc
 * and casts the result to this type. The view fields are final and set once by the constructor, so
 * they refer to the same views for the life of the binding.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class DialogFloatingDescBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Subclasses pass the four views they already found in the inflated tree; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  public DialogFloatingDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, ProgressBar progressBar, TextView title, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.title = title;
    this.webview = webview;
  }

  /**
   * Passes a null component to the two-argument overload, which uses a null root and attachToRoot
   * false, so the caller must add the returned root view to its dialog or container itself.
   */
  @NonNull
  public static DialogFloatingDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The layout id handed on is always dialog_floating_desc, so rootView should be the top view of
   * that layout.
   */
  @NonNull
  public static DialogFloatingDescBinding bind(@NonNull View rootView) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return bind(rootView, null);
  }

  @Deprecated
  public static DialogFloatingDescBinding bind(@NonNull View rootView, @Nullable Object component) {
    return (DialogFloatingDescBinding)bind(component, rootView, R.layout.dialog_floating_desc);
  }

  /**
   * As with LayoutInflater.inflate, attachToRoot true adds the new tree to root, while false uses
   * root only for layout parameters.
   */
  @NonNull
  public static DialogFloatingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Triggers initialization of DataBindingUtil's default component.
    DataBindingComponent unused = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogFloatingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFloatingDescBinding)inflateInternal(inflater, R.layout.dialog_floating_desc, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument overload called with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogFloatingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogFloatingDescBinding)inflateInternal(inflater, R.layout.dialog_floating_desc, null, false, component);
  }
}
