/*
 * Exposes a shared static lock object and a method converting saved-state items to bundles.
 */
package app.compat;

import android.os.Bundle;

public class ActivityStateHelper {
    public static final Object LOCK = new Object();

    /**
     * Always returns null.
     */
    public static Bundle[] toBundles(SavedStateItem[] data) {
        return null;
    }
}
