package client;

import android.content.Context;

/**
 * Holds the application context that announces the account service to other components (the
 * "cn.mellator.account.SERVICE_INIT" broadcast sent by UserManager.init).
 */
public final class ServiceInitSender {

    private static volatile ServiceInitSender instance;

    /** The application context the broadcast is sent from. */
    public final Context context;

    private ServiceInitSender(Context context) {
        this.context = context;
    }

    /** The first call fixes the context: its application context when it has one. */
    public static ServiceInitSender getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceInitSender.class) {
                if (instance == null) {
                    Context app = context == null ? null : context.getApplicationContext();
                    instance = new ServiceInitSender(app != null ? app : context);
                }
            }
        }
        return instance;
    }
}
