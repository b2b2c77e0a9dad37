/*
 * Default environment that forwards each call to the ISystem chosen in SystemEnvKt, captured once
 * when this singleton is built. SystemEnv uses it when no provider supplies an environment.
 */
package com.quamedex.bases.system;

import android.content.ComponentName;

import com.quamedex.bases.system.tw.TopWaySystem;

import order.ControlOrder;

import kotlin.jvm.internal.Intrinsics;

public final class SystemEnvProxy implements ISystemEnv, ISystem {

    public static final SystemEnvProxy INSTANCE = new SystemEnvProxy();

    /**
     * Reading mSystem here triggers its one-time selection if that has not yet happened, and the
     * reference is kept for the singleton's lifetime.
     */
    private final ISystem delegate = SystemEnvKt.mSystem;

    private SystemEnvProxy() {}

    @Override
    public String platformDetail(String hookValue) {
        return delegate.platformDetail(hookValue);
    }

    @Override
    public String platformName(String hookValue) {
        return delegate.platformName(hookValue);
    }

    @Override
    public boolean isTopWaySystemInternal() {
        // Tests the type of the selected system instead of asking it, so it is true for
        // TopWaySystem or any subclass and false for CommonAndroidSystem.
        return SystemEnvKt.mSystem instanceof TopWaySystem;
    }

    @Override
    public ComponentName navigationAppSettingsComponent() {
        return delegate.navigationAppSettingsComponent();
    }

    @Override
    public boolean supportDesktopWindow() {
        return delegate.supportDesktopWindow();
    }

    @Override
    public boolean isAccOn() {
        return delegate.isAccOn();
    }

    @Override
    public boolean isFakeShutdown() {
        return delegate.isFakeShutdown();
    }

    @Override
    public boolean ctrlLocalRadio(ControlOrder order, boolean is4and1) {
        Intrinsics.checkNotNullParameter(order, "order");
        return delegate.ctrlLocalRadio(order, is4and1);
    }
}
