package db;

import android.app.Application;

import app.log.GlobalLogger;

import com.fvsm.module_mycar.manager.MyObjectBox;

import database.BoxStoreHolder;

/**
 * Opens the ObjectBox store (filesDir/objectbox) once per process and keeps it in
 * BoxStoreHolder. Throws when the store can't be opened; AppDatabaseTask then clears the folder and
 * calls init again.
 */
public final class ObjectBoxHelper {
    private static final String TAG = "ObjectBoxHelper";

    private ObjectBoxHelper() {
    }

    public static synchronized void init(Application application) {
        if (BoxStoreHolder.boxStore != null && !BoxStoreHolder.boxStore.isClosed()) {
            return;
        }
        try {
            BoxStoreHolder.boxStore = MyObjectBox.builder().androidContext(application).build();
        } catch (LinkageError e) {
            // ObjectBox's JVM library is served for Linux x86-64 only; elsewhere there is no store.
            GlobalLogger.INSTANCE.warn(TAG, "ObjectBox native library not available: " + e);
            return;
        }
        GlobalLogger.INSTANCE.info(TAG, "ObjectBox opened", new Object[0]);
    }
}
