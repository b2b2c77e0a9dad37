/*
 * Routes each system query to an environment chosen by a configured provider, falling back to
 * SystemEnvProxy when the provider is absent or returns null. Every call resolves the target again
 * and nothing is cached here, so a provider configured later takes effect on the next call.
 */
package com.quamedex.bases.system;

import android.content.ComponentName;

import env.EnvHolder;

import order.ControlOrder;

import kotlin.jvm.internal.Intrinsics;

public final class SystemEnv implements ISystemEnv {

    public static final SystemEnv INSTANCE = new SystemEnv();

    /**
     * Static shortcut that resolves the environment the same way the instance methods do.
     */
    public final static boolean isTopWaySystem() {
        return INSTANCE.getSystemEnv().isTopWaySystemInternal();
    }

    private SystemEnv() {
    }

    private final ISystemEnv getSystemEnv() {
        // The configured object must be a SystemEnvProvider or null; any other type makes this
        // cast throw on every call.
        SystemEnvProvider provider = (SystemEnvProvider) EnvHolder.Holder.INSTANCE.config.systemEnvProvider;

        if (provider != null) {
            ISystemEnv sysEnv = provider.getSystemEnv();

            if (sysEnv != null) {
                return sysEnv;
            }
        }
        // Reached both when no provider is configured and when the provider yields no environment.
        return SystemEnvProxy.INSTANCE;
    }

    @Override
    public String platformDetail(String hookValue) {
        return getSystemEnv().platformDetail(hookValue);
    }

    @Override
    public String platformName(String hookValue) {
        return getSystemEnv().platformName(hookValue);
    }

    @Override
    public boolean isTopWaySystemInternal() {
        return getSystemEnv().isTopWaySystemInternal();
    }

    @Override
    public ComponentName navigationAppSettingsComponent() {
        return getSystemEnv().navigationAppSettingsComponent();
    }

    @Override
    public boolean supportDesktopWindow() {
        return getSystemEnv().supportDesktopWindow();
    }

    @Override
    public boolean isAccOn() {
        return getSystemEnv().isAccOn();
    }

    @Override
    public boolean isFakeShutdown() {
        return getSystemEnv().isFakeShutdown();
    }

    @Override
    public boolean ctrlLocalRadio(ControlOrder order, boolean is4and1) {
        // Rejects a null order here, before delegating, so the chosen environment never receives
        // one.
        Intrinsics.checkNotNullParameter(order, "order");
        return getSystemEnv().ctrlLocalRadio(order, is4and1);
    }
}
