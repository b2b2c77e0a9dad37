package database;

import io.objectbox.BoxStore;

/**
 * The app's one ObjectBox store (car models), opened at start-up by db.ObjectBoxHelper and read by
 * CarModelBoxProvider; null until then.
 */
public final class BoxStoreHolder {

    public static volatile BoxStore boxStore;

    private BoxStoreHolder() {
    }
}
