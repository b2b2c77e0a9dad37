package cn.mellator.zt360.service;

import android.os.Handler;

import collections.util.j_2;

public final class HandlerFactory extends j_2 implements i9.a_2 {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // new Handler() binds to the calling thread's Looper and throws without one.
        return new Handler();
    }
}
