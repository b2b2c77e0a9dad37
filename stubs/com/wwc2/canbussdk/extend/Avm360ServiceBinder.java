// Stand-in for the vendor vehicle service (action com.wwc2.canbussdk.extend.Avm360Service): a binder that keeps registered callbacks and sends them the car events a run or test feeds.
package com.wwc2.canbussdk.extend;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Speaks "com.wwc2.avm360.ICallback" both ways: code 1 registers, code 2 unregisters the
 * caller's callback binder; the feed methods call codes 3..12 on every callback (3 gear,
 * 4 turn signal, 5/6 rear/front radar, 7/8 rear/front radar with range, 9 steering angle,
 * 10 six door flags (left-front, right-front, trunk, left-rear, right-rear, cap), 11 ACC,
 * 12 DVR record status; flags travel as ints). Hand it to the app's bind request (in
 * Robolectric: ShadowApplication.setComponentNameAndServiceForBindServiceForIntent).
 */
public class Avm360ServiceBinder extends Binder {

    public static final String ACTION = "com.wwc2.canbussdk.extend.Avm360Service";
    public static final String DESCRIPTOR = "com.wwc2.avm360.ICallback";

    private final List<IBinder> callbacks = new CopyOnWriteArrayList<>();

    public Avm360ServiceBinder() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code == 1 || code == 2) {
            data.enforceInterface(DESCRIPTOR);
            IBinder callback = data.readStrongBinder();
            if (callback != null) {
                if (code == 1) {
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

    public void feedReverse(int gear) {
        send(3, gear);
    }

    public void feedTurnSignal(int lr) {
        send(4, lr);
    }

    public void feedRearRadar(int left, int centerLeft, int centerRight, int right) {
        send(5, left, centerLeft, centerRight, right);
    }

    public void feedFrontRadar(int left, int centerLeft, int centerRight, int right) {
        send(6, left, centerLeft, centerRight, right);
    }

    public void feedRearRadarRange(int left, int centerLeft, int centerRight, int right, int maxLevel) {
        send(7, left, centerLeft, centerRight, right, maxLevel);
    }

    public void feedFrontRadarRange(int left, int centerLeft, int centerRight, int right, int maxLevel) {
        send(8, left, centerLeft, centerRight, right, maxLevel);
    }

    public void feedAngle(int angle) {
        send(9, angle);
    }

    public void feedDoor(boolean leftFront, boolean rightFront, boolean trunk, boolean leftRear,
                         boolean rightRear, boolean cap) {
        send(10, i(leftFront), i(rightFront), i(trunk), i(leftRear), i(rightRear), i(cap));
    }

    public void feedAcc(boolean on) {
        send(11, i(on));
    }

    public void feedRecordStatus(boolean recording) {
        send(12, i(recording));
    }

    private static int i(boolean b) {
        return b ? 1 : 0;
    }

    private void send(int code, int... values) {
        for (IBinder callback : callbacks) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                for (int v : values) {
                    data.writeInt(v);
                }
                callback.transact(code, data, reply, 0);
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
