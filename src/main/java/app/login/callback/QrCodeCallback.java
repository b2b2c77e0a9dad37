package app.login.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result of a login QR code request.
 */
public interface QrCodeCallback extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements QrCodeCallback {
    private static final String DESCRIPTOR = "app.login.callback.QrCodeCallback";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Casts an IBinder object into a QrCodeCallback, generating a proxy if needed.
     */
    public static QrCodeCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof QrCodeCallback))) {
        return ((QrCodeCallback) iin);
      }
      return new QrCodeCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onQrCode: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          int _arg2 = data.readInt();
          this.onQrCode(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onFailure: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.onFailure(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements QrCodeCallback {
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
      public void onQrCode(String qrCode, String code, int expiresIn) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(qrCode);
          _data.writeString(code);
          _data.writeInt(expiresIn);
          mRemote.transact(Stub.TRANSACTION_onQrCode, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onFailure(String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          mRemote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_onQrCode = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 1);
  }

  /** The QR content to show, the code to poll the login result with, and its lifetime in seconds. */
  void onQrCode(String qrCode, String code, int expiresIn) throws RemoteException;

  void onFailure(String message) throws RemoteException;
}
