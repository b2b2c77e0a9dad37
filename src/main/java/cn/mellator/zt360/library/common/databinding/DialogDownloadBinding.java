/*
 * Typed data-binding handle for the dialog_download layout, holding its close and car-mode images,
 * progress bar, title and hint text. The inflate and bind overloads all reach the base class with
 * this layout's id, falling back to the default binding component when none is passed, and the
 * base class builds the instance that fills these fields.
 */
package cn.mellator.zt360.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.library.common.R;

public abstract class DialogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCarMode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives views already found in the inflated hierarchy. _localFieldCount tells the base class
   * how many observed fields to track, and the subclass passes 0.
   */
  public DialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCarMode, AppCompatImageView ivClose, ProgressBar progressBar,
      AppCompatTextView tvHint, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarMode = ivCarMode;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root. Otherwise root only provides layout
    // params for the top view.
    return ViewDataBinding.<DialogDownloadBinding>inflateInternal(inflater, R.layout.dialog_download, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, layout attributes on the top view that need a parent are ignored.
    return ViewDataBinding.<DialogDownloadBinding>inflateInternal(inflater, R.layout.dialog_download, null, false, component);
  }

  public static DialogDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from dialog_download. The cast depends on the base class
    // returning a binding for this layout id.
    return (DialogDownloadBinding)bind(component, view, R.layout.dialog_download);
  }
}
