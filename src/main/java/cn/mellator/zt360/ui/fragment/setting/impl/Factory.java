/*
 * Zero-argument Kotlin function object whose invoke() builds a new SoftwareSettingImpl; the lazy
 * delegate in SoftwareSettingImpl calls it to create the shared instance.
 */
package cn.mellator.zt360.ui.fragment.setting.impl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class Factory extends Lambda implements Function0 {
    public static final Factory INSTANCE = new Factory();

    public Factory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SoftwareSettingImpl();
    }
}
