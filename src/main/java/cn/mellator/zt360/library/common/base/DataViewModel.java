/*
 * Tracks whether the observed screen is in the background. The flag is true until the first
 * resume, false after onResume, and true again after onPause.
 */
package cn.mellator.zt360.library.common.base;

import android.app.Application;

public class DataViewModel extends BaseViewModel<BaseModel>{
    public static final String TAG = "DataViewModel";

    /**
     * Volatile, so isBg() returns the latest value when called from threads other than the
     * lifecycle callbacks' thread.
     */
    private volatile boolean isBg = true;

    public boolean isBg() {
        return isBg;
    }

    public DataViewModel(Application application) {
        super(application);
    }

    @Override
    public void onResume() {
        super.onResume();
        isBg = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isBg = true;
    }


}
