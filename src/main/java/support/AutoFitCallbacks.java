package support;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import util.AutoFitManager;

/**
 * Takes the new screen size into the AutoFitManager when the configuration changes (rotation,
 * screen size).
 */
public class AutoFitCallbacks implements ComponentCallbacks {
    public final AutoFitManager manager;
    public final Application application;

    public AutoFitCallbacks(AutoFitManager manager, Application application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        manager.init(application);
    }

    @Override
    public void onLowMemory() {
    }
}
