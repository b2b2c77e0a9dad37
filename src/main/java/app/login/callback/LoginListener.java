package app.login.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

/**
 * Result of a login, a login poll or a user-info request.
 */
public interface LoginListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements LoginListener {
    private static final String DESCRIPTOR = "app.login.callback.LoginListener";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Casts an IBinder object into a LoginListener, generating a proxy if needed.
     */
    public static LoginListener asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof LoginListener))) {
        return ((LoginListener) iin);
      }
      return new LoginListener.Stub.Proxy(obj);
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
        case TRANSACTION_onGetUserInfo: {
          data.enforceInterface(descriptor);
          UserBean _arg0;
          if ((0 != data.readInt())) {
            _arg0 = UserBean.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onGetUserInfo(_arg0);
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
        case TRANSACTION_onServerError: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.onServerError(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements LoginListener {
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
      public void onGetUserInfo(UserBean user) throws RemoteException {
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
          mRemote.transact(Stub.TRANSACTION_onGetUserInfo, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onGetUserJson(String json) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(json);
          mRemote.transact(Stub.TRANSACTION_onGetUserJson, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onServerError(String error) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(error);
          mRemote.transact(Stub.TRANSACTION_onServerError, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_onLogin = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onGetUserInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onGetUserJson = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onServerError = (IBinder.FIRST_CALL_TRANSACTION + 3);
  }

  /** Base of the in-process listeners that the service and the login models build. */
  public static abstract class LoginResultCallback extends Stub {
  }

  /** A listener that ignores every result; override only the ones needed. */
  public static class Adapter extends Stub {
    @Override
    public void onLogin(Token token) {
    }

    @Override
    public void onGetUserInfo(UserBean user) {
    }

    @Override
    public void onGetUserJson(String json) {
    }

    @Override
    public void onServerError(String error) {
    }
  }

  void onLogin(Token token) throws RemoteException;

  void onGetUserInfo(UserBean user) throws RemoteException;

  void onGetUserJson(String json) throws RemoteException;

  /** The server answered with an error code, or the request failed. */
  void onServerError(String error) throws RemoteException;
}
