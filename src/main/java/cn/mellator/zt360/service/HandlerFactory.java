/*
 * Supplies the lazy handler for BaiduLocationRunnable; each invoke creates a new Handler bound to
 * the calling thread's looper.
 */
package cn.mellator.zt360.service;

import android.os.Handler;

import kotlin.jvm.internal.Lambda;

public final class HandlerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler();
    }
}
