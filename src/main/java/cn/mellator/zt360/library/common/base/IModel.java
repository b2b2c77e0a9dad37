package cn.mellator.zt360.library.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * @Description MVVM架构中的M层基础接口——数据中心
 */
public interface IModel extends LifecycleObserver {

    /**
     * 页面销毁时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();
}
