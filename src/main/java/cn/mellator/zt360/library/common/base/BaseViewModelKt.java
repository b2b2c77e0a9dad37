/*
 * ViewModel with a coroutine scope that ScopeFactory builds on first access and that is cancelled
 * when the ViewModel is cleared.
 */
package cn.mellator.zt360.library.common.base;

import kotlin.Lazy;

import kotlin.LazyKt;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseViewModelKt extends ViewModel {
    private final Lazy coroutineScopeDelegate = LazyKt.lazy(ScopeFactory.instance);

    /**
     * ViewModel 内使用的协程作用域，首次访问时创建
     */
    public final CoroutineScope getCoroutineScope() {
        return (CoroutineScope) this.coroutineScopeDelegate.getValue();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The check keeps onCleared from creating a scope only to cancel it when none was ever
        // used.
        if (this.coroutineScopeDelegate.isInitialized()) {
            CoroutineScopeKt.cancel(getCoroutineScope(), null);
        }
    }
}
