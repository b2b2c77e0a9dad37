/*
 * A no-argument Kotlin function object that builds a new CanFactory each time it is invoked; it is
 * the lazy initializer for CanFactory.
 */
package cn.mellator.zt360.can;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CanFactoryProvider extends Lambda implements Function0 {

    public static final CanFactoryProvider INSTANCE = new CanFactoryProvider();

    public CanFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CanFactory();
    }
}
