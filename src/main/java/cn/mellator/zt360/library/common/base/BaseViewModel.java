/*
 * AndroidViewModel that holds the Application and has empty IViewModel hooks. Once it is added as
 * a lifecycle observer, the annotations bind each hook to its event, so subclasses override only
 * the hooks they need.
 */
package cn.mellator.zt360.library.common.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * @Description MVVM架构中的VM层基类
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IViewModel{

    public BaseViewModel(Application app) {
        super(app);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {  }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {  }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {  }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {  }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {  }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {  }

    /**
     * ON_ANY fires for every event, so this runs each time in addition to the specific hook.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny() {  }
}
