/*
 * Offers static start and stop hooks for method tracing; calling them has no effect.
 */
package cn.mellator.zt360.util;

public class TraceHelper {
    private static final boolean IS_TRACING = false;

    public static void startMethodTracing() {
    }

    public static void stopMethodTracing() {
    }
}
