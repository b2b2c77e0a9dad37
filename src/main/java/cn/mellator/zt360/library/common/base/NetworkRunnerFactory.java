package cn.mellator.zt360.library.common.base;

import cn.mellator.zt360.library.common.helper.http.NetworkRunner;

import i9.a_2;

import collections.util.j_2;

public final class NetworkRunnerFactory extends j_2 implements a_2 {

    public static final NetworkRunnerFactory instance = new NetworkRunnerFactory();

    public NetworkRunnerFactory() {
        super(0);
    }

    /**
     * Returns a new NetworkRunner on every call. The shared instance itself holds no state.
     */
    @Override
    public final Object invoke() {
        return new NetworkRunner();
    }
}
