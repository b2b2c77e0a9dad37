package cn.mellator.zt360.ui.activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

/** Builds the coroutine scope used by BaseActivity. */
public final class CoroutineScopeFactory extends Lambda implements Function0 {
    public static final CoroutineScopeFactory INSTANCE = new CoroutineScopeFactory();

    /**
     * Combines a SupervisorJob with Dispatchers.Main into the scope that BaseActivity returns
     * from getCoroutineScope and cancels on destroy.
     */
    @Override
    public Object invoke() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        return CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
    }

    public CoroutineScopeFactory() {
        super(0);
    }
}
