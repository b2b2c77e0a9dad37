/*
 * Kotlin no-argument function object that returns a new NetworkRunner on each call. Its shared
 * instance feeds BaseKtViewModel's lazy runner.
 */
package cn.mellator.zt360.library.common.base;

import cn.mellator.zt360.library.common.helper.http.NetworkRunner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NetworkRunnerFactory extends Lambda implements Function0 {

    public static final NetworkRunnerFactory instance = new NetworkRunnerFactory();

    public NetworkRunnerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NetworkRunner();
    }
}
