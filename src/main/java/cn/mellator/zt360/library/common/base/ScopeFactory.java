/*
 * Kotlin no-argument function object that BaseViewModelKt passes to lazy(). Each invoke() builds a
 * new coroutine scope from a fresh SupervisorJob and the main dispatcher loaded by
 * MainDispatcherLoader.
 */
package cn.mellator.zt360.library.common.base;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ScopeFactory extends Lambda implements Function0 {

    public static final ScopeFactory instance = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        // The supervisor job lets one child fail without cancelling the rest. The scope built here
        // is the one onCleared later cancels.
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus((Job) job, mainDispatcher));
    }
}
