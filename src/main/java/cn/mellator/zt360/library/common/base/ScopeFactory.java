package cn.mellator.zt360.library.common.base;

import d9.f_2;

import e0.e_2;

import i9.a_2;

import collections.util.j_2;

import q9.j1_2;
import q9.n1_2;
import q9.o0_2;
import q9.q_2;
import q9.z_2;

import v9.p_2;

public final class ScopeFactory extends j_2 implements a_2 {

    public static final ScopeFactory instance = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Every invoke creates a new job, so cancelling one scope does not affect scopes built by
        // other calls.
        q_2 job = e_2.a(null, 1);
        z_2 dispatcher = o0_2.a;
        n1_2 mainDispatcher = p_2.a;
        return a0.a_2.a(f_2.a_2.a_3.d((j1_2) job, mainDispatcher));
    }
}
