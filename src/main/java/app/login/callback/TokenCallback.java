package app.login.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.mellator.user.bean.Token;

/**
 * Result of a token refresh.
 */
public interface TokenCallback extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements TokenCallback {
    private static final String DESCRIPTOR = "app.login.callback.TokenCallback";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Casts an IBinder object into a TokenCallback, generating a proxy if needed.
     */
    public static TokenCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof TokenCallback))) {
        return ((TokenCallback) iin);
      }
      return new TokenCallback.Stub.Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public void onGetToken(Token token) throws RemoteException {}

    @Override
    public void onGetTokenFailure(String message) throws RemoteException {}

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onGetToken: {
          data.enforceInterface(descriptor);
          Token _arg0;
          if ((0 != data.readInt())) {
            _arg0 = Token.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onGetToken(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onGetTokenFailure: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.onGetTokenFailure(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements TokenCallback {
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
      public void onGetToken(Token token) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((token != null)) {
            _data.writeInt(1);
            token.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_onGetToken, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onGetTokenFailure(String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(message);
          mRemote.transact(Stub.TRANSACTION_onGetTokenFailure, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_onGetToken = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onGetTokenFailure = (IBinder.FIRST_CALL_TRANSACTION + 1);
  }

  void onGetToken(Token token) throws RemoteException;

  void onGetTokenFailure(String message) throws RemoteException;
}
