/*
 * Declares the typed view holder for the download-check dialog layout, exposing three TextViews as
 * final fields. Static helpers either inflate that layout or bind a view that is already inflated.
 * The non-deprecated helpers delegate to deprecated overloads with a null component. Those
 * overloads call ViewDataBinding.inflateInternal or bind, always with the fixed
 * dialog_download_check layout id.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.module.shop.R;

public abstract class DialogDownloadCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelDialogFormat;

  @NonNull
  public final TextView confirmDialogFormat;

  @NonNull
  public final TextView content;

  /**
   * Subclasses supply the views after locating them in the inflated tree. All three share the
   * TextView type, so passing them in the wrong order compiles but wires the wrong view.
   */
  public DialogDownloadCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelDialogFormat, TextView confirmDialogFormat, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDialogFormat = cancelDialogFormat;
    this.confirmDialogFormat = confirmDialogFormat;
    this.content = content;
  }

  @NonNull
  public static DialogDownloadCheckBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    // The two-argument overload passes a null parent and attachToRoot false to inflateInternal, so
    // the returned view starts detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DialogDownloadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadCheckBinding>inflateInternal(inflater, R.layout.dialog_download_check, null, false, component);
  }

  @NonNull
  public static DialogDownloadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DialogDownloadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies layout parameters, and the new view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogDownloadCheckBinding>inflateInternal(inflater, R.layout.dialog_download_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadCheckBinding bind(@NonNull View view) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static DialogDownloadCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated dialog_download_check layout.
    return (DialogDownloadCheckBinding)bind(component, view, R.layout.dialog_download_check);
  }
}
