/*
 * Lazy initializer that reflectively finds the hidden SystemProperties.set method taking two
 * Strings, returning null instead of throwing when the class or method cannot be found.
 */
package com.quamedex.bases.system;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;

final class SystemProperties$set$2 extends Lambda<Method> implements Function0<Method> {
    public static final SystemProperties$set$2 INSTANCE;

    @Override
     public final Method invoke() {
        Method method;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // The parameter types must match exactly, or getMethod fails and null is returned.
            method = cls.getMethod("set", new Class[]{String.class, String.class});
        } catch (Exception e) {
            method = null;
        }

        return method;
    }

    public SystemProperties$set$2() {
        super(0);
    }

    static {
        SystemProperties$set$2 instance = new SystemProperties$set$2();
        INSTANCE = instance;

    }

}
