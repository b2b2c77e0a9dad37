/*
 * Declares the typed view holder for the dialog_pay layout. It exposes eighteen final view fields:
 * three AppCompatImageViews, four LinearLayoutCompat groups, two plain ImageViews, one
 * ConstraintLayout, two ProgressBars and six AppCompatTextViews. Static helpers inflate the layout
 * or bind an already inflated view. The non-deprecated helpers pass a null component to deprecated
 * overloads, which call inflateInternal or bind with the fixed dialog_pay id. Each field is set
 * once in the constructor and never reassigned.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.module.shop.R;

public abstract class DialogPayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAliPay;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivWechatPay;

  @NonNull
  public final LinearLayoutCompat llAliParent;

  @NonNull
  public final LinearLayoutCompat llPriceParent;

  @NonNull
  public final LinearLayoutCompat llWechatParent;

  @NonNull
  public final LinearLayoutCompat payQrcodeMainlandLayout;

  @NonNull
  public final ImageView payQrcodeOverseaBg;

  @NonNull
  public final ImageView payQrcodeOverseaIv;

  /**
   * This is the only ConstraintLayout field. In the slot table, payQrcodeOverseaBg,
   * payQrcodeOverseaIv and progressBarOversea are mapped right after it, as slots 3 to 5, with
   * this view at slot 2.
   */
  @NonNull
  public final ConstraintLayout payQrcodeOverseaLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarOversea;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvReduction;

  @NonNull
  public final AppCompatTextView tvScan;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters come in the same order as the fields, and subclasses must pass views in exactly
   * this order. Several parameters share a type (six AppCompatTextViews, four
   * LinearLayoutCompats), so a misordered argument still compiles but binds the wrong view.
   */
  public DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAliPay, AppCompatImageView ivClose, AppCompatImageView ivWechatPay,
      LinearLayoutCompat llAliParent, LinearLayoutCompat llPriceParent,
      LinearLayoutCompat llWechatParent, LinearLayoutCompat payQrcodeMainlandLayout,
      ImageView payQrcodeOverseaBg, ImageView payQrcodeOverseaIv,
      ConstraintLayout payQrcodeOverseaLayout, ProgressBar progressBar,
      ProgressBar progressBarOversea, AppCompatTextView tvCurrentPrice,
      AppCompatTextView tvOriginPrice, AppCompatTextView tvPayPrice, AppCompatTextView tvReduction,
      AppCompatTextView tvScan, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAliPay = ivAliPay;
    this.ivClose = ivClose;
    this.ivWechatPay = ivWechatPay;
    this.llAliParent = llAliParent;
    this.llPriceParent = llPriceParent;
    this.llWechatParent = llWechatParent;
    this.payQrcodeMainlandLayout = payQrcodeMainlandLayout;
    this.payQrcodeOverseaBg = payQrcodeOverseaBg;
    this.payQrcodeOverseaIv = payQrcodeOverseaIv;
    this.payQrcodeOverseaLayout = payQrcodeOverseaLayout;
    this.progressBar = progressBar;
    this.progressBarOversea = progressBarOversea;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPayPrice = tvPayPrice;
    this.tvReduction = tvReduction;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    // Ends in inflateInternal with a null parent and attachToRoot false. The returned view
    // therefore has no parent and takes no layout parameters from one.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_pay; the root supplies layout parameters, and the view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View view) {
    DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated dialog_pay layout.
    return (DialogPayBinding)bind(component, view, R.layout.dialog_pay);
  }
}
