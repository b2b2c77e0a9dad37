/*
 * A connection to one Messenger service under a string key. messenger is set on connect and
 * cleared on disconnect, and isConnected and send rely on it. On connect it takes the callbacks
 * waiting under its key and runs them, using the ServiceBinder instance as the lock for the shared
 * map.
 */
package binder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

/**
 * A connection to a Messenger service. Callbacks queued in {@link ServiceBinder#callbacks} under
 * {@link #key} run once it is connected.
 */
public class BoundConnection implements ServiceConnection {
    public final String key;
    public Messenger messenger;

    public BoundConnection(String key) {
        this.key = key;
    }

    public boolean isConnected() {
        return messenger != null;
    }

    /**
     * Sends one message; replyTo may be null. Returns false when not connected or the service died.
     */
    public boolean send(Message message, Messenger replyTo) {
        // The field is read once into a local, so a disconnect between the check and the send
        // can't turn it null.
        Messenger target = messenger;
        if (target == null) {
            Log.w("ServiceBinder", key + " not connected, message " + message.what + " dropped");
            return false;
        }
        // replyTo is always overwritten, so passing null clears any earlier value on the message.
        message.replyTo = replyTo;
        try {
            target.send(message);
            return true;
        } catch (RemoteException e) {
            Log.w("ServiceBinder", "send " + message.what + " to " + key, e);
            return false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // This is set before the callbacks run, so they can send at once.
        messenger = new Messenger(service);
        Log.d("ServiceBinder", key + " connected");
        List<ConnectionCallback> pending;
        // The list is removed under the lock, so it is taken once and a later connect for this key
        // finds nothing; the callbacks then run outside the lock.
        synchronized (ServiceBinder.Holder.INSTANCE) {
            pending = ServiceBinder.Holder.INSTANCE.callbacks.remove(key);
        }
        if (pending != null) {
            for (ConnectionCallback callback : pending) {
                callback.onConnected(this);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After this, send returns false until the next connect.
        messenger = null;
        Log.d("ServiceBinder", key + " disconnected");
    }
}
