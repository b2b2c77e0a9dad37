package util;

import android.content.Context;
import android.telephony.SubscriptionManager;

/**
 * The SIM subscription the device uses for mobile data.
 */
public final class SubscriptionUtil {

    private SubscriptionUtil() {
    }

    /** The default data subscription id, or -1 (INVALID_SUBSCRIPTION_ID) when there is none. */
    public static Integer getDefaultSubscriptionId(Context context) {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }
}
