package binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the head unit's TW core message service once and hands the connection to callers. A call
 * made while binding is queued and runs when the service connects.
 */
public final class ServiceBinder {
    public static final String MESSAGE_SERVICE = "com.tw.core.model.MessageService";
    /** The package that hosts the TW core service (taken from the service's class name). */
    public static final String MESSAGE_SERVICE_PACKAGE = "com.tw.core";

    public final Map<String, BoundConnection> connections = new ConcurrentHashMap<>();
    public final Map<String, List<ConnectionCallback>> callbacks = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final ServiceBinder INSTANCE = new ServiceBinder();
    }

    /**
     * May be called from any thread; once connected, a callback queued here runs on the main
     * thread, while an already connected call runs on the caller's thread.
     */
    public synchronized void bind(Context context, ConnectionCallback callback) {
        BoundConnection connection = connections.get(MESSAGE_SERVICE);
        if (connection != null && connection.isConnected()) {
            callback.onConnected(connection);
            return;
        }
        List<ConnectionCallback> pending = callbacks.get(MESSAGE_SERVICE);
        if (pending == null) {
            pending = new ArrayList<>();
            callbacks.put(MESSAGE_SERVICE, pending);
        }
        pending.add(callback);
        if (connection != null) {
            // Already binding; the callback runs on connect.
            return;
        }
        if (context == null) {
            Log.w("ServiceBinder", "no context, " + MESSAGE_SERVICE + " not bound");
            return;
        }
        connection = new BoundConnection(MESSAGE_SERVICE);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(MESSAGE_SERVICE_PACKAGE, MESSAGE_SERVICE));
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        Log.d("ServiceBinder", "bind " + MESSAGE_SERVICE + " " + bound);
        if (bound) {
            connections.put(MESSAGE_SERVICE, connection);
        } else {
            callbacks.remove(MESSAGE_SERVICE);
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
                // Never registered.
            }
        }
    }
}
