/*
 * Glide target that forwards a loaded image to the ad manager's ImageLoadCallback. A ready
 * resource is cast to Drawable and passed on, and a failed load reports null, so the callback gets
 * an answer either way.
 */
package cn.mellator.zt360.library.common.helper.ad;

import android.graphics.drawable.Drawable;

import adsdk.AdManager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class DrawableAdTarget extends SimpleTarget {

    public final AdManager.ImageLoadCallback resultCallback;

    public DrawableAdTarget(AdHelper.AdContextHolder adContextHolder, AdManager.ImageLoadCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResourceReady(Object o, Transition glideAnimation) {
        Drawable drawable = (Drawable) o;
        resultCallback.onResult(drawable);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        resultCallback.onResult(null);
    }
}
