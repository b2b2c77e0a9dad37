/*
 * Loads images into ImageViews with Glide from a URL, a resource id or a Drawable. When the view
 * is null or the URL is empty or fails the URL check, it logs a warning instead of loading. URL
 * loads target the view directly. Resource and Drawable loads go to a SimpleTarget that sets the
 * drawable itself once it is ready.
 */
package cn.mellator.zt360.library.common.helper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.log.GlobalLogger;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 加载图片帮助类
 */
public class ImageHelper {

    private static final String TAG = "ImageHelper";

    public static final void load(final ImageView imageView, final String url) {
        // Strings that fail RegexUtils.isURL, such as a bare file path without a scheme, are
        // logged instead of loaded.
        if (imageView != null && !TextUtils.isEmpty(url) && RegexUtils.isURL(url)) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        } else {
            GlobalLogger.INSTANCE.warn(TAG, "Failed to load images. ImageView:" + imageView + ", url:" + url);
        }
    }

    public static final void loadRound(final ImageView imageView, final String url) {
        if (imageView != null && !TextUtils.isEmpty(url) && RegexUtils.isURL(url)) {
            Glide.with(imageView)
                    .load(url)
                    .apply(new RequestOptions().circleCrop())
                    .into(imageView);
        } else {
            GlobalLogger.INSTANCE.warn(TAG, "Failed to load images. ImageView:" + imageView + ", url:" + url);
        }
    }

    public static final void load(final ImageView imageView, final int res) {
        if (imageView != null) {
            Glide.with(imageView)
                    .load(res)
                    .apply(new RequestOptions().centerCrop().dontAnimate())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                            imageView.setImageDrawable(resource);
                        }

                    });
        } else {
            GlobalLogger.INSTANCE.warn(TAG, "Failed to load images. ImageView:" + imageView + ", res:" + res);
        }
    }

    public static void load(final AppCompatImageView imageView, final Drawable drawable) {
        if (imageView != null && drawable != null) {
            Glide.with(imageView)
                    .load(drawable)
                    .apply(new RequestOptions().dontAnimate())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                            imageView.setImageDrawable(resource);
                        }
                    });
        } else {
            GlobalLogger.INSTANCE.warn(TAG, "Failed to load images.");
        }
    }
}
