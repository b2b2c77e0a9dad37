package cn.mellator.zt360.library.common.base;

import d9.f_2;

import e0.e_2;

import q9.d0_2;
import q9.j1_2;
import q9.o0_2;
import q9.q_2;
import q9.z_2;

public final class BaseKtViewModelKt {
    /**
     * Each call creates a new job, so the returned scopes are cancelled independently.
     */
    public static final d0_2 ViewModelScope() {
        q_2 job = e_2.a(null, 1);
        z_2 dispatcher = o0_2.b;
         f_2 context = f_2.a_2.a_3.d((j1_2) job, dispatcher);
        return new ContextScope(context);
    }
}
