/*
 * Shows a dialog whose body is an inflated layout with a close icon, a progress bar and a WebView
 * that loads the page at Constant.Api.FLOATING_WINDOW_DESC_HTML. The constructor inflates the
 * layout, wires the close icon to dismiss, sets the content view and then starts the page load.
 * The WebView client logs each page event, passes the progress bar to ExtensionKt.gone as soon as
 * a page starts, and loads every followed link into the same WebView.
 */
package cn.mellator.zt360.ui.dialog;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogFloatingDescBinding;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.module.shop.activity.ExtensionKt;

public final class PicInPicDescDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {
        private final DialogFloatingDescBinding binding;
        public Builder(FragmentActivity activity) {
            super(activity);

            // The new FrameLayout only supplies layout params, because attachToParent is false;
            // the generic binding is cast to DialogFloatingDescBinding on the next step.
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()),
                    R.layout.dialog_floating_desc, new FrameLayout(getContext()),
                    false
            );
            this.binding = (DialogFloatingDescBinding) binding;
            // The static handler gets this builder explicitly, so the click dismisses the same
            // dialog instance that owns the binding.
            this.binding.ivClose.setOnClickListener(view -> onCloseClick(this, view));
            setContentView(this.binding.getRoot());
            loadWebView();
        }

        public static void onCloseClick(Builder builder, View view) {
            builder.dismiss();
        }

        private void loadWebView() {
            WebView webview = binding.webview;
            webview.loadUrl(Constant.Api.FLOATING_WINDOW_DESC_HTML);
            // A color of 0 is fully transparent in ARGB, so the dialog's own background shows
            // behind the page.
            webview.setBackgroundColor(0);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                    Object[] args = {};
                    GlobalLogger.INSTANCE.debug("PicInPicDescDialog", "onPageFinished", args);
                }

                @Override
                public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    // The progress bar is handed to gone when loading starts, not when it
                    // finishes, so it is never shown during the load itself.
                    super.onPageStarted(webView, str, bitmap);
                    Object[] args = {};
                    GlobalLogger.INSTANCE.debug("PicInPicDescDialog", "onPageStarted", args);
                    ProgressBar progressBar = binding.progressBar;
                    ExtensionKt.gone(progressBar);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                    Object[] args = {};
                    GlobalLogger.INSTANCE.debug("PicInPicDescDialog", "shouldOverrideUrlLoading", args);
                    // Each link is loaded into this same WebView explicitly, and then whatever the
                    // base WebViewClient returns is passed back.
                    webView.loadUrl(str);
                    return super.shouldOverrideUrlLoading(webView, str);
                }
            });
        }

    }
}
