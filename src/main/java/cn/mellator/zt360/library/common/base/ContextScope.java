/*
 * CoroutineScope that only wraps a given context. It is the type returned by
 * BaseKtViewModelKt.ViewModelScope.
 */
package cn.mellator.zt360.library.common.base;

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

    /**
     * Produces text such as "CoroutineScope(coroutineContext=...)", with the context's own text
     * inside the parentheses.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("CoroutineScope(coroutineContext=");
        b.append(this.getCoroutineContext());
        b.append(')');
        return b.toString();
    }
}
