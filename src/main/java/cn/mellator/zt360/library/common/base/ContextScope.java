package cn.mellator.zt360.library.common.base;

import android.support.v4.media.b_2;

import d9.f_2;

import q9.d0_2;

public final class ContextScope implements d0_2 {

    private final f_2 coroutineContext;

    @Override
    public f_2 getCoroutineContext() {
        return this.coroutineContext;
    }

    public ContextScope(f_2 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public String toString() {
        // Example output: CoroutineScope(coroutineContext=...), where the context's own toString
        // fills the gap.
        StringBuilder b = b_2.a("CoroutineScope(coroutineContext=");
        b.append(this.getCoroutineContext());
        b.append(')');
        return b.toString();
    }
}
