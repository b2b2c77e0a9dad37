package cn.mellator.zt360.library.common.base;

import a9.d_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import cn.mellator.zt360.library.common.helper.http.NetworkRunner;

import d9.f_2;

import i9.a_2;

import collections.util.j_2;

import q9.d0_2;

/**
 * A ViewModel that is also a coroutine scope. Its coroutine context is the context of the scope
 * passed to the constructor.
 */
public abstract class BaseKtViewModel extends ViewModel implements LifecycleObserver, d0_2 {

    private final d_2 tagDelegate;
    private final d_2 networkRunnerDelegate;

    private final d0_2 coroutineScope;

    public final NetworkRunner getNetworkRunner() {
        return (NetworkRunner) this.networkRunnerDelegate.getValue();
    }

    public final String getTAG() {
        Object value = this.tagDelegate.getValue();
        return (String) value;
    }

    @Override
    public f_2 getCoroutineContext() {
        return this.coroutineScope.getCoroutineContext();
    }

    public BaseKtViewModel(d0_2 coroutineScope) {
        super();
        final class TagFunction extends j_2 implements a_2 {
            public TagFunction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Uses the runtime class, so each subclass gets its own simple name as its tag.
                return BaseKtViewModel.this.getClass().getSimpleName();
            }
        }
        this.coroutineScope = coroutineScope;
        this.tagDelegate = androidx.appcompat.widget.j_2.m(new TagFunction());
        // NetworkRunnerFactory returns a new NetworkRunner each time it is invoked.
        this.networkRunnerDelegate = androidx.appcompat.widget.j_2.m(NetworkRunnerFactory.instance);
    }

    /**
     * ViewModelScope() builds a new job on every call, so each instance gets its own scope.
     */
    public BaseKtViewModel() {
        this(BaseKtViewModelKt.ViewModelScope());
    }

    /**
     * These forwarders are final so the annotations stay in place. Subclasses override the plain
     * hooks instead. None of them fire unless this object is added as an observer of the owner's
     * lifecycle.
     */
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

    @Override
    public void onCleared() {
        super.onCleared();
        // 取消当前协程作用域
        a0.a_2.h(this, null, 1);
    }
}
