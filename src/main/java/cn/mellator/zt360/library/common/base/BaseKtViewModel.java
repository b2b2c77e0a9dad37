/*
 * ViewModel that is also a coroutine scope and a lifecycle observer. Each lifecycle event reaches
 * a final annotated method that forwards to an empty hook, so subclasses override onCreate through
 * onDestroy without repeating the annotations. The scope comes from the constructor, by default a
 * fresh supervisor scope on the main dispatcher, and it is cancelled in onCleared. The log tag and
 * a NetworkRunner are created lazily on first use.
 */
package cn.mellator.zt360.library.common.base;

import kotlin.Lazy;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import cn.mellator.zt360.library.common.helper.http.NetworkRunner;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseKtViewModel extends ViewModel implements LifecycleObserver, CoroutineScope {

    /**
     * Resolves to the simple name of the runtime subclass, not to BaseKtViewModel.
     */
    private final Lazy tagDelegate;
    /**
     * Each instance gets its own NetworkRunner, built by NetworkRunnerFactory the first time
     * getNetworkRunner is called.
     */
    private final Lazy networkRunnerDelegate;

    private final CoroutineScope coroutineScope;

    public final NetworkRunner getNetworkRunner() {
        return (NetworkRunner) this.networkRunnerDelegate.getValue();
    }

    public final String getTAG() {
        Object value = this.tagDelegate.getValue();
        return (String) value;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineScope.getCoroutineContext();
    }

    /**
     * The given scope is used as it is. Because onCleared cancels it, a scope shared with other
     * owners is cancelled for them too.
     */
    public BaseKtViewModel(CoroutineScope coroutineScope) {
        super();
        final class TagFunction extends Lambda implements Function0 {
            public TagFunction() {
                super(0);
            }

            @Override
            public Object invoke() {
                return BaseKtViewModel.this.getClass().getSimpleName();
            }
        }
        this.coroutineScope = coroutineScope;
        this.tagDelegate = kotlin.LazyKt.lazy(new TagFunction());
        this.networkRunnerDelegate = kotlin.LazyKt.lazy(NetworkRunnerFactory.instance);
    }

    /**
     * The default scope uses a supervisor job, so one failing child doesn't cancel its siblings.
     */
    public BaseKtViewModel() {
        this(BaseKtViewModelKt.ViewModelScope());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onLifecycleCreate(LifecycleOwner owner) {
        onCreate(owner);
    }

    public void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart(LifecycleOwner owner) {
        onStart(owner);
    }

    public void onStart(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume(LifecycleOwner owner) {
        onResume(owner);
    }

    public void onResume(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onLifecyclePause(LifecycleOwner owner) {
        onPause(owner);
    }

    public void onPause(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onLifecycleStop(LifecycleOwner owner) {
        onStop(owner);
    }

    public void onStop(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onLifecycleDestroy(LifecycleOwner owner) {
        onDestroy(owner);
    }

    public void onDestroy(LifecycleOwner owner) {
    }

    /**
     * Cancelling this scope cancels the job in its context, which stops every coroutine launched
     * from this view model.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        // 取消当前协程作用域
        CoroutineScopeKt.cancel(this, null);
    }
}
