package cn.mellator.zt360.library.common.base;

import a9.d_2;

import androidx.appcompat.widget.j_2;
import androidx.lifecycle.ViewModel;

import q9.d0_2;

public abstract class BaseViewModelKt extends ViewModel {
    /**
     * Holds the scope built by ScopeFactory, which has its own new job.
     */
    private final d_2 coroutineScopeDelegate = j_2.m(ScopeFactory.instance);

    /**
     * ViewModel 内使用的协程作用域，首次访问时创建
     */
    public final d0_2 getCoroutineScope() {
        return (d0_2) this.coroutineScopeDelegate.getValue();
    }
}
