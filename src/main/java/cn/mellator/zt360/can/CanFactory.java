/*
 * Keeps one CanFactory for the whole process. The first Companion.getFactory call builds it
 * through CanFactoryProvider, and every later call returns that same instance.
 */
package cn.mellator.zt360.can;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * CAN工厂
 *
 */
public final class CanFactory {

    /**
     * In SYNCHRONIZED mode, threads that race on the first access wait on a lock, so the provider
     * runs only once.
     */
    private static final Lazy<CanFactory> factory$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CanFactoryProvider.INSTANCE);

    /**
     * 协助类
     *
     */
    public static final class Companion {

        private Companion() {
        }

        public CanFactory getFactory() {
            return (CanFactory) CanFactory.factory$delegate.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final Companion Companion = new Companion(null);
}
