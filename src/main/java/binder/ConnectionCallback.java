package binder;

/**
 * Called on the main thread once the bound service's Messenger is ready.
 */
public interface ConnectionCallback {
    void onConnected(BoundConnection connection);
}
