/*
 * Binds the TPMS tyre service and then registers a callback binder with it. Tyre readings then
 * arrive through that binder, land in a four-slot table and go out to the listener. The listener
 * hears the link state in this order: CONNECTING from the constructor, then either UNAVAILABLE
 * (bind refused) or, later, CONNECTED or DISCONNECTED from the service connection. The fields
 * bound and tpmsService record what release() has to undo: release() unregisters only if
 * registration succeeded, and unbinds only if binding succeeded.
 */
package client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.quamedex.tpms.bean.TirePressureBean;

import app.log.GlobalLogger;
import callback.OnTmpsChangeListener;
import collection.IndexedCollection;
import state.TmpsAidlState;

/**
 * Client of the TPMS app's tyre service. Creating it binds the service and registers a callback
 * binder; from then on every tyre reading the TPMS app sends reaches the listener.
 * <p>
 * Protocol: the service ({@link #SERVICE_DESCRIPTOR}) takes {@link #TRANSACTION_REGISTER} /
 * {@link #TRANSACTION_UNREGISTER} with the callback binder; the callback
 * ({@link #CALLBACK_DESCRIPTOR}) takes {@link #TRANSACTION_TIRE_CHANGE} with a flag int (1 =
 * a bean follows) and a {@link TirePressureBean} whose {@code tireLocation} is 1..4
 * (front-left, front-right, rear-left, rear-right).
 */
public class TmpsClient {

    private static final String TAG = "TmpsClient";

    public static final String ACTION = "com.quamedex.tpms.action.TPMS_SERVICE";
    public static final String PACKAGE = "com.quamedex.tpms";
    public static final String SERVICE_DESCRIPTOR = "com.quamedex.tpms.ITpmsService";
    public static final String CALLBACK_DESCRIPTOR = "com.quamedex.tpms.ITpmsCallback";
    /**
     * Register and tire-change share the first transaction code; this works because they go to
     * different binders, the service and the callback.
     */
    public static final int TRANSACTION_REGISTER = IBinder.FIRST_CALL_TRANSACTION;
    public static final int TRANSACTION_UNREGISTER = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int TRANSACTION_TIRE_CHANGE = IBinder.FIRST_CALL_TRANSACTION;

    private final OnTmpsChangeListener listener;
    /**
     * Slot index is tireLocation minus one.
     */
    private final IndexedCollection<TirePressureBean> tires = new IndexedCollection<>(4);
    /**
     * The same binder object is sent to register and to unregister, so the service can match the
     * two calls.
     */
    private final Binder callback = new CallbackBinder();
    private final Context context;
    private boolean bound;
    private IBinder tpmsService;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The token has to match the descriptor the service checks.
                data.writeInterfaceToken(SERVICE_DESCRIPTOR);
                data.writeStrongBinder(callback);
                service.transact(TRANSACTION_REGISTER, data, reply, 0);
                // Rethrows an exception written by the service; it is caught below as a
                // RuntimeException.
                reply.readException();
                // Set only after registration returns cleanly, so a failed registration leaves
                // nothing for release() to unregister.
                tpmsService = service;
                listener.onTmpsAidlStateChange(TmpsAidlState.CONNECTED);
            } catch (RemoteException | RuntimeException e) {
                GlobalLogger.INSTANCE.warn(TAG, "register failed: " + e);
                listener.onTmpsAidlStateChange(TmpsAidlState.DISCONNECTED);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            tpmsService = null;
            listener.onTmpsAidlStateChange(TmpsAidlState.DISCONNECTED);
        }
    };

    public TmpsClient(Context context, OnTmpsChangeListener listener) {
        this.listener = listener;
        this.context = context;
        listener.onTmpsAidlStateChange(TmpsAidlState.CONNECTING);
        // The explicit package makes this an explicit bind; the platform refuses implicit service
        // intents.
        Intent intent = new Intent(ACTION).setPackage(PACKAGE);
        boolean bound;
        try {
            // bindService throws SecurityException when the service needs a permission this app
            // lacks; that is treated like a refused bind.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            GlobalLogger.INSTANCE.warn(TAG, "no TPMS service");
            listener.onTmpsAidlStateChange(TmpsAidlState.UNAVAILABLE);
        }
        // release() reads this to decide whether unbindService is needed.
        this.bound = bound;
    }

    /** Unregisters the callback and unbinds the service; call when the owning screen is destroyed. */
    public void release() {
        IBinder s = tpmsService;
        // Cleared first, so a second release() skips the unregister call.
        tpmsService = null;
        if (s != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(SERVICE_DESCRIPTOR);
                data.writeStrongBinder(callback);
                s.transact(TRANSACTION_UNREGISTER, data, reply, 0);
                reply.readException();
            } catch (RemoteException | RuntimeException e) {
                GlobalLogger.INSTANCE.warn(TAG, "unregister failed: " + e);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }

    /** Stores the reading in its slot and tells the listener; other locations are ignored. */
    void onTireChange(TirePressureBean bean) {
        // Null comes from a reading sent with flag 0. Locations such as 0 or 5 are outside 1..4
        // and are also dropped.
        if (bean == null || bean.tireLocation < 1 || bean.tireLocation > 4) {
            GlobalLogger.INSTANCE.warn(TAG, "ignored reading " + bean);
            return;
        }
        tires.set(bean.tireLocation - 1, bean);
        switch (bean.tireLocation) {
            case 1:
                listener.onTmpsOneChange(bean);
                break;
            case 2:
                listener.onTmpsTwoChange(bean);
                break;
            case 3:
                listener.onTmpsThreeChange(bean);
                break;
            // Only location 4 can reach here, because the range was checked above.
            default:
                listener.onTmpsFourChange(bean);
                break;
        }
        // Runs after the per-tyre method, so onChange always sees the reading just stored.
        listener.onChange(tires.snapshot());
    }

    private final class CallbackBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the remote side's request for this binder's descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(CALLBACK_DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_TIRE_CHANGE) {
                // Throws SecurityException when the caller wrote a different interface token.
                data.enforceInterface(CALLBACK_DESCRIPTOR);
                TirePressureBean bean = data.readInt() != 0 ? TirePressureBean.CREATOR.createFromParcel(data) : null;
                onTireChange(bean);
                // Reply is null for one-way calls.
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            // Other codes go to the Binder default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
