/*
 * Lazily creates one registry per process that holds the application context and the current login
 * client, which BaseLoginModel reads when it is constructed.
 */
package app.login2;

import android.content.Context;

/**
 * Holds the process's login client; the last {@link LoginClient} constructed registers itself.
 */
public final class ClientRegistry {
    private static volatile ClientRegistry instance;

    public final Context context;
    public volatile LoginClient loginClient;

    private ClientRegistry(Context context) {
        this.context = context;
    }

    public static ClientRegistry getInstance(Context context) {
        // The volatile field is read once without the lock and again under the class lock, so two
        // threads can't both create a registry.
        ClientRegistry registry = instance;
        if (registry == null) {
            synchronized (ClientRegistry.class) {
                registry = instance;
                if (registry == null) {
                    // The application context is kept so the process-long registry never holds on
                    // to an Activity, with the given context as fallback.
                    Context app = context.getApplicationContext();
                    registry = instance = new ClientRegistry(app != null ? app : context);
                }
            }
        }
        return registry;
    }
}
