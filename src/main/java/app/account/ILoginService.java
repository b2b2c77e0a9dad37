package app.account;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.login.callback.LoginListener;
import app.login.callback.LogoutListener;
import app.login.callback.QrCodeCallback;
import app.login.callback.TokenCallback;
import app.login.callback.VerificationCodeListener;
import cn.mellator.user.bean.Token;

/**
 * The account service's binder interface. The service (AccountBinder) implements Stub; clients
 * bind AccountService or OsAccountService and call it through asInterface.
 */
public interface ILoginService extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements ILoginService {
    private static final String DESCRIPTOR = "app.account.ILoginService";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Casts an IBinder object into a ILoginService, generating a proxy if needed.
     */
    public static ILoginService asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof ILoginService))) {
        return ((ILoginService) iin);
      }
      return new ILoginService.Stub.Proxy(obj);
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
        case TRANSACTION_loginOut: {
          data.enforceInterface(descriptor);
          LogoutListener _arg0 = LogoutListener.Stub.asInterface(data.readStrongBinder());
          this.loginOut(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_addLoginResponse: {
          data.enforceInterface(descriptor);
          ILoginCallback _arg0 = ILoginCallback.Stub.asInterface(data.readStrongBinder());
          this.addLoginResponse(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_refreshToken: {
          data.enforceInterface(descriptor);
          TokenCallback _arg0 = TokenCallback.Stub.asInterface(data.readStrongBinder());
          this.refreshToken(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getLoginUserInfo: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          LoginListener _arg2 = LoginListener.Stub.asInterface(data.readStrongBinder());
          this.getLoginUserInfo(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getVerificationCode: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          VerificationCodeListener _arg1 = VerificationCodeListener.Stub.asInterface(data.readStrongBinder());
          this.getVerificationCode(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCacheToken: {
          data.enforceInterface(descriptor);
          Token _result = this.getCacheToken();
          reply.writeNoException();
          if ((_result != null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getAccountLoginResult: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          String _arg2 = data.readString();
          String _arg3 = data.readString();
          LoginListener _arg4 = LoginListener.Stub.asInterface(data.readStrongBinder());
          this.getAccountLoginResult(_arg0, _arg1, _arg2, _arg3, _arg4);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getLoginQRCode: {
          data.enforceInterface(descriptor);
          int _arg0 = data.readInt();
          String _arg1 = data.readString();
          String _arg2 = data.readString();
          QrCodeCallback _arg3 = QrCodeCallback.Stub.asInterface(data.readStrongBinder());
          this.getLoginQRCode(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_saveLoginState: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          this.saveLoginState(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_tryRequestLoginResult: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          LoginListener _arg1 = LoginListener.Stub.asInterface(data.readStrongBinder());
          this.tryRequestLoginResult(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements ILoginService {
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
      public void loginOut(LogoutListener callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
          mRemote.transact(Stub.TRANSACTION_loginOut, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void addLoginResponse(ILoginCallback response) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder(((response != null)) ? (response.asBinder()) : (null));
          mRemote.transact(Stub.TRANSACTION_addLoginResponse, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void refreshToken(TokenCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
          mRemote.transact(Stub.TRANSACTION_refreshToken, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void getLoginUserInfo(String appKey, String packageName, LoginListener callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(appKey);
          _data.writeString(packageName);
          _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
          mRemote.transact(Stub.TRANSACTION_getLoginUserInfo, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void getVerificationCode(String email, VerificationCodeListener callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(email);
          _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
          mRemote.transact(Stub.TRANSACTION_getVerificationCode, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public Token getCacheToken() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Token _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCacheToken, _data, _reply, 0);
          _reply.readException();
          if ((0 != _reply.readInt())) {
            _result = Token.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void getAccountLoginResult(String email, String verifyCode, String appKey, String packageName, LoginListener callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(email);
          _data.writeString(verifyCode);
          _data.writeString(appKey);
          _data.writeString(packageName);
          _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
          mRemote.transact(Stub.TRANSACTION_getAccountLoginResult, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void getLoginQRCode(int type, String appKey, String packageName, QrCodeCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          _data.writeString(appKey);
          _data.writeString(packageName);
          _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
          mRemote.transact(Stub.TRANSACTION_getLoginQRCode, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void saveLoginState(String tokenJson, String userJson) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tokenJson);
          _data.writeString(userJson);
          mRemote.transact(Stub.TRANSACTION_saveLoginState, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void tryRequestLoginResult(String code, LoginListener callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(code);
          _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
          mRemote.transact(Stub.TRANSACTION_tryRequestLoginResult, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_loginOut = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_addLoginResponse = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_refreshToken = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getLoginUserInfo = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getVerificationCode = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getCacheToken = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getAccountLoginResult = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getLoginQRCode = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_saveLoginState = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_tryRequestLoginResult = (IBinder.FIRST_CALL_TRANSACTION + 9);
  }

  /** Logs the account out on the server and clears the cached token. */
  void loginOut(LogoutListener callback) throws RemoteException;

  /** Registers a client for account events. */
  void addLoginResponse(ILoginCallback response) throws RemoteException;

  void refreshToken(TokenCallback callback) throws RemoteException;

  void getLoginUserInfo(String appKey, String packageName, LoginListener callback) throws RemoteException;

  void getVerificationCode(String email, VerificationCodeListener callback) throws RemoteException;

  /** The token the service holds, or null. */
  Token getCacheToken() throws RemoteException;

  /** E-mail and verification-code login. */
  void getAccountLoginResult(String email, String verifyCode, String appKey, String packageName, LoginListener callback) throws RemoteException;

  void getLoginQRCode(int type, String appKey, String packageName, QrCodeCallback callback) throws RemoteException;

  /** Hands the service a login state; it keeps it if it is newer. */
  void saveLoginState(String tokenJson, String userJson) throws RemoteException;

  /** Polls the login result of a QR or e-mail code. */
  void tryRequestLoginResult(String code, LoginListener callback) throws RemoteException;
}
