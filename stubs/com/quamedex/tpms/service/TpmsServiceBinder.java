// Stand-in for the TPMS app's tyre service (package com.quamedex.tpms): a binder that keeps registered callbacks and sends them the tyre readings a run or test feeds.
package com.quamedex.tpms.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.quamedex.tpms.bean.TirePressureBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Service side of the protocol described in client.TmpsClient: code 1 registers, code 2
 * unregisters a callback binder ("com.quamedex.tpms.ITpmsService"); {@link #feed} calls code 1
 * of every callback ("com.quamedex.tpms.ITpmsCallback") with a flag int and the bean. Hand it to
 * the app's bind request (in Robolectric: ShadowApplication
 * .setComponentNameAndServiceForBindServiceForIntent).
 */
public class TpmsServiceBinder extends Binder {

    public static final String DESCRIPTOR = "com.quamedex.tpms.ITpmsService";
    public static final String CALLBACK_DESCRIPTOR = "com.quamedex.tpms.ITpmsCallback";

    private final List<IBinder> callbacks = new CopyOnWriteArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code == FIRST_CALL_TRANSACTION || code == FIRST_CALL_TRANSACTION + 1) {
            data.enforceInterface(DESCRIPTOR);
            IBinder callback = data.readStrongBinder();
            if (callback != null) {
                if (code == FIRST_CALL_TRANSACTION) {
                    if (!callbacks.contains(callback)) {
                        callbacks.add(callback);
                    }
                } else {
                    callbacks.remove(callback);
                }
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public int callbackCount() {
        return callbacks.size();
    }

    /** One tyre reading ({@code bean.tireLocation} 1..4) to every registered callback. */
    public void feed(TirePressureBean bean) {
        for (IBinder callback : callbacks) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(CALLBACK_DESCRIPTOR);
                data.writeInt(1);
                bean.writeToParcel(data, 0);
                callback.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
            } catch (RemoteException e) {
                callbacks.remove(callback);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
