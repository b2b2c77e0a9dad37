package cn.mellator.zt360.library.common.base;

import android.support.v4.media.b_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ContextScope implements CoroutineScope {

    private final CoroutineContext coroutineContext;

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public ContextScope(CoroutineContext coroutineContext) {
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
