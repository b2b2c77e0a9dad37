package cn.mellator.zt360.library.common.helper.ad;

import android.graphics.drawable.Drawable;

import adsdk.AdManager;

import y3.h_2;

import z3.b_2;

/**
 * Hands the loaded drawable to the callback. The adContextHolder argument is not kept.
 */
public class DrawableAdTarget extends h_2 {

    public final AdManager.ImageLoadCallback resultCallback;

    public DrawableAdTarget(AdHelper.AdContextHolder adContextHolder, AdManager.ImageLoadCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResourceReady(Object o, b_2 glideAnimation) {
        Drawable drawable = (Drawable) o;
        resultCallback.onResult(drawable);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load reaches the callback as a null drawable, so callers must accept null.
        resultCallback.onResult(null);
    }
}
