/*
 * Reads and writes Android system properties through reflection, resolving each hidden method only
 * on first use through the two lazies and reusing it afterwards. When a method is unavailable, get
 * falls back to its default and set does nothing. Exceptions from the reflective call, such as
 * InvocationTargetException, propagate without extra wrapping.
 */
package com.quamedex.bases.system;

import kotlin.Lazy;

import android.annotation.SuppressLint;

import kotlin.LazyKt;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("PrivateApi")
public final class SystemProperties {

    public static final SystemProperties INSTANCE = new SystemProperties();

    /**
     * Each lazy runs its initializer at most once, and a null result is kept too, so a failed
     * lookup is not retried.
     */
    private static final Lazy getMethodLazy = LazyKt.lazy(SystemProperties$get$2.INSTANCE);

    private static final Lazy setMethodLazy = LazyKt.lazy(SystemProperties$set$2.INSTANCE);

    private SystemProperties() {}

    private final Method getGet() {
        return (Method) getMethodLazy.getValue();
    }

    private final Method getSet() {
        return (Method) setMethodLazy.getValue();
    }

    public final void set(String key, String value) {
        try {
            Intrinsics.checkNotNullParameter(key, "key");

            Method m = getSet();
            if (m != null) {
                // The target method is static, so the receiver is null.
                m.invoke(null, key, value);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final String get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        // Passes a null default, so an unavailable method or a non-String result yields null.
        return get(key, null);
    }

    public static final String get(String key, String def) {
        try {
            String result = null;
            Intrinsics.checkNotNullParameter(key, "key");

            Method m = INSTANCE.getGet();
            if (m != null) {
                Object obj = m.invoke(null, key);
                // Any non-String result, including null, is ignored; for example, get("k", "d")
                // returns "d" when the method could not be found.
                if (obj instanceof String) {
                    result = (String) obj;
                }
            }
            return result != null ? result : def;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
