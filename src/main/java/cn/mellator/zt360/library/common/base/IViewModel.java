/*
 * Lifecycle observer contract with one hook for each Lifecycle event plus onAny. The annotations
 * let the lifecycle library call each hook when its event occurs.
 */
package cn.mellator.zt360.library.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * @Description MVVM架构中的VM层基本接口
 */
public interface IViewModel extends LifecycleObserver {

    /**
     * 以下注解显示Activity是Lifecycle状态监听的
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();

    /**
     * Called for every event, alongside the specific hook for that event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny();
}
