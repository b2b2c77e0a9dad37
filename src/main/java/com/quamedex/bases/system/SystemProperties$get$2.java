/*
 * Lazy initializer that looks up the hidden one-argument SystemProperties.get method by
 * reflection. Any lookup failure yields null, which callers must read as the method being
 * unavailable; INSTANCE is the single shared initializer.
 */
package com.quamedex.bases.system;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;

final class SystemProperties$get$2 extends Lambda<Method> implements Function0<Method> {
    public static final SystemProperties$get$2 INSTANCE;

    @Override
     public final Method invoke() {
        Method method;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            method = cls.getMethod("get", new Class[]{String.class});
        } catch (Exception e) {
            method = null;
        }

        return method;
    }

    public SystemProperties$get$2() {
        super(0);
    }

    static {
        SystemProperties$get$2 instance = new SystemProperties$get$2();
        INSTANCE = instance;
    }
}
