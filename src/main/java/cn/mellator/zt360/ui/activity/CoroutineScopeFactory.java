package cn.mellator.zt360.ui.activity;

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

/** Builds the coroutine scope used by BaseActivity. */
public final class CoroutineScopeFactory extends j_2 implements a_2 {
    public static final CoroutineScopeFactory INSTANCE = new CoroutineScopeFactory();

    /**
     * Combines the job from e_2.a with dispatcher p_2.a into the scope that BaseActivity returns
     * from getCoroutineScope and passes to a0.a_2.h on destroy.
     */
    @Override
    public Object invoke() {
        q_2 job = e_2.a(null, 1);
        z_2 dispatchers = o0_2.a;
        n1_2 dispatcher = p_2.a;
        return a0.a_2.a(f_2.a_2.a_3.d((j1_2) job, dispatcher));
    }

    public CoroutineScopeFactory() {
        super(0);
    }
}
