package app.account;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

/**
 * Account events the login service pushes to every registered client.
 */
public interface ILoginCallback extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements ILoginCallback {
    private static final String DESCRIPTOR = "app.account.ILoginCallback";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Casts an IBinder object into a ILoginCallback, generating a proxy if needed.
     */
    public static ILoginCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof ILoginCallback))) {
        return ((ILoginCallback) iin);
      }
      return new ILoginCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onLogin: {
          data.enforceInterface(descriptor);
          Token _arg0;
          if ((0 != data.readInt())) {
            _arg0 = Token.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onLogin(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onLoginOut: {
          data.enforceInterface(descriptor);
          this.onLoginOut();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onTokenRefresh: {
          data.enforceInterface(descriptor);
          Token _arg0;
          if ((0 != data.readInt())) {
            _arg0 = Token.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onTokenRefresh(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onGetUserJson: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.onGetUserJson(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onGetUser: {
          data.enforceInterface(descriptor);
          UserBean _arg0;
          if ((0 != data.readInt())) {
            _arg0 = UserBean.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onGetUser(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onError: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          this.onError(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements ILoginCallback {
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
      public void onLogin(Token token) throws RemoteException {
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
          mRemote.transact(Stub.TRANSACTION_onLogin, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onLoginOut() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_onLoginOut, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onTokenRefresh(Token token) throws RemoteException {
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
          mRemote.transact(Stub.TRANSACTION_onTokenRefresh, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onGetUserJson(String userJson) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(userJson);
          mRemote.transact(Stub.TRANSACTION_onGetUserJson, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onGetUser(UserBean user) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((user != null)) {
            _data.writeInt(1);
            user.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_onGetUser, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onError(String errorCode, String errorMsg) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(errorCode);
          _data.writeString(errorMsg);
          mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_onLogin = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onLoginOut = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onTokenRefresh = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onGetUserJson = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onGetUser = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 5);
  }

  /** A login finished; carries the new token. */
  void onLogin(Token token) throws RemoteException;

  /** The account was logged out or its token went offline. */
  void onLoginOut() throws RemoteException;

  /** The token was refreshed. */
  void onTokenRefresh(Token token) throws RemoteException;

  /** User info as the server's JSON. */
  void onGetUserJson(String userJson) throws RemoteException;

  /** User info as a bean. */
  void onGetUser(UserBean user) throws RemoteException;

  /** A request failed. */
  void onError(String errorCode, String errorMsg) throws RemoteException;
}
