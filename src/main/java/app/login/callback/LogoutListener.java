package app.login.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result of a logout request.
 */
public interface LogoutListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements LogoutListener {
    private static final String DESCRIPTOR = "app.login.callback.LogoutListener";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Casts an IBinder object into a LogoutListener, generating a proxy if needed.
     */
    public static LogoutListener asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof LogoutListener))) {
        return ((LogoutListener) iin);
      }
      return new LogoutListener.Stub.Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onLogoutSuccess: {
          data.enforceInterface(descriptor);
          this.onLogoutSuccess();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onLogoutFailure: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.onLogoutFailure(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements LogoutListener {
      private final IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void onLogoutSuccess() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_onLogoutSuccess, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onLogoutFailure(String code) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(code);
          mRemote.transact(Stub.TRANSACTION_onLogoutFailure, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_onLogoutSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onLogoutFailure = (IBinder.FIRST_CALL_TRANSACTION + 1);
  }

  void onLogoutSuccess() throws RemoteException;

  /** The server code or error message. */
  void onLogoutFailure(String code) throws RemoteException;
}
