/*
 * Fronts a login service reached over Binder. The constructor picks a regional LoginClientImpl,
 * hands a LoginServiceConnection to ServiceConnector, and registers itself in ClientRegistry and
 * for connectivity broadcasts. Once the connection fills in service (here and on client), calls
 * such as getCacheToken, refreshToken, getLoginQrCode and getUserInfo go straight to it; while it
 * is null, most of them do nothing. The built-in listener receives account events from the service
 * and mirrors them into the shared UserManager2, which is both this class's userModel and the
 * cache held by client.
 */
package app.login2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.account.AccountManager;
import app.account.ILoginCallback;
import app.account.ILoginService;
import util.Logger;
import app.common.NetworkUtil;
import app.login.UserManager2;
import app.login.callback.LoginListener;
import app.login.callback.QrCodeCallback;
import app.login.callback.TokenCallback;
import app.tracking.Tracker;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginClient implements LoginApi {
  public Tracker tracker;
  public ServiceConnector serviceConnector;
  /**
   * Filled in by LoginServiceConnection together with client.service; it is null until the service
   * is bound.
   */
  public ILoginService service;
  public UserManager2 userModel;
  public LoginClientImpl client;
  public LoginConfig config;
  public Context context;
  /**
   * LoginServiceConnection completes this with success() and clears it right after a connection
   * has been set up.
   */
  public AccountManager.LoginCallback pendingCallback;
  public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()) &&
        NetworkUtil.isNetworkAvailable(context))
        Objects.requireNonNull(LoginClient.this);
    }
  };
  
  /**
   * Registered with the service on connection when listeners is empty. Every event it gets is
   * written to userModel, so the local token and user follow the service's state.
   */
  public final ILoginCallback.Stub listener = new ILoginCallback.Stub() {
      @Override
      public void onError(String code, String message) {}
      
      @Override
      public void onGetUser(UserBean bean) {
        Logger.debug("LoginClient", "onGetUser %s", bean);
      }
      
      @Override
      public void onGetUserJson(String json) {
        Logger.debug("LoginClient", "onGetUserJson %s", json);
        try {
          // A malformed JSON string leaves the stored user untouched; the error is only logged.
          LoginClient.this.userModel.saveUser(UserBean.json2Bean(new JSONObject(json)));
          return;
        } catch (JSONException jsonException) {
          Logger.error("LoginClient", jsonException, "onGetUserJson");
          return;
        } 
      }
      
      @Override
      public void onLogin(Token token) {
        Logger.debug("LoginClient", "onLoginSuccess %s", token);
        LoginClient.this.userModel.saveToken(token);
      }
      
      @Override
      public void onLoginOut() {
        Logger.debug("LoginClient", "onLoginOut");
        LoginClient.this.userModel.clearAccount();
      }
      
      @Override
      public void onTokenRefresh(Token token) {
        Logger.debug("LoginClient", "onTokenRefresh %s", token);
        LoginClient.this.userModel.saveToken(token);
      }
    };
  
  /**
   * Holds callbacks registered through addLoginListener; LoginServiceConnection adds each of them
   * to the service again when it connects.
   */
  public final RemoteCallbackList<ILoginCallback> listeners = new RemoteCallbackList<>();
  
  public LoginClient(Context context, boolean overseas, LoginConfig config, Tracker tracker, String appKey) {
    this.context = context;
    this.config = config;
    this.tracker = tracker;
    // Overseas mode selects user store variant 1, otherwise 0. The same instance is passed to the
    // client implementation as its cache.
    this.userModel = UserManager2.getInstance(context, overseas ? 1 : 0);
    if (overseas) {
      this.client = new OsLoginClientImpl(context, this.userModel);
    } else {
      this.client = new LoginClientImpl(context, this.userModel);
    } 
    // Set after construction because neither implementation's constructor takes it; the QR code
    // and user info requests send it to the service.
    this.client.appKey = appKey;
    this.serviceConnector = new ServiceConnector(context, config, new LoginServiceConnection(this));
    ClientRegistry.getInstance(context).loginClient = this;
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    context.registerReceiver(this.connectivityReceiver, intentFilter);
  }
  
  /**
   * Does nothing while the service is unbound, so a callback added then is neither stored nor
   * sent. Once bound, the callback is kept locally and also handed to the service.
   */
  public synchronized void addLoginListener(ILoginCallback loginCallback) {
    if (this.service != null)
      try {
        Logger.debug("LoginClient", "addLoginListener %s", loginCallback);
        this.listeners.register(loginCallback);
        this.service.addLoginResponse(loginCallback);
      } catch (RemoteException remoteException) {
        Logger.error("LoginClient", remoteException, "addLoginListener");
      }  
  }
  
  /**
   * Returns the service's cached token and also stores it in the local model. Returns null when
   * unbound or when the Binder call fails.
   */
  public Token getCacheToken() {
    Token token;
    LoginClientImpl loginClientImpl = this.client;
    Logger.info("LoginClientImpl", "getCacheToken %s", loginClientImpl.service);
    if (loginClientImpl.service != null) {
      try {
        token = loginClientImpl.service.getCacheToken();
        ((UserManager2)loginClientImpl.model).saveToken(token);
        return token;
      } catch (RemoteException remoteException) {
        Logger.error("LoginClientImpl", remoteException, "getCacheToken");
      } 
      return null;
    } 
    return null;
  }
  
  /** Asks the service for a fresh token; unbound, the callback hears of the failure at once. */
  public void refreshToken(TokenCallback callback) {
    try {
      if (this.client != null && this.client.service != null) {
        this.client.service.refreshToken(callback);
      } else {
        // If this call throws a RemoteException, the catch below reports a second failure with its
        // own message.
        callback.onGetTokenFailure("login service not connected");
      }
    } catch (RemoteException remoteException) {
      Logger.error("LoginClientImpl", remoteException, "refreshToken");
      try {
        callback.onGetTokenFailure("refresh token failed");
      } catch (Exception exception) {
        Logger.error("LoginClientImpl", exception, "refreshToken");
      }
    }
  }

  public void getLoginQrCode(int type, QrCodeCallback qrCodeCallback) {
    LoginClientImpl loginClientImpl = this.client;
    // Throws NullPointerException if no implementation was created, rather than skipping quietly.
    Objects.requireNonNull(loginClientImpl);
    Logger.info("LoginClientImpl", "getLoginQrCode type %s appKey %s %s", type, loginClientImpl.appKey, loginClientImpl.service);
    // When unbound, the request is dropped and the callback is never called.
    if (loginClientImpl.service != null)
      try {
        loginClientImpl.service.getLoginQRCode(type, loginClientImpl.appKey, loginClientImpl.context.getPackageName(), qrCodeCallback);
      } catch (RemoteException remoteException) {
        Logger.error("LoginClientImpl", remoteException, "getLoginQrCode");
      }  
  }
  
  public void getUserInfo(LoginListener loginListener) {
    LoginClientImpl loginClientImpl = this.client;
    Logger.info("LoginClientImpl", "getUserInfo %s", loginClientImpl.service);
    if (loginClientImpl.service != null)
      try {
        // The listener may be null, as the login models pass it. The service still receives appKey
        // and the package name.
        loginClientImpl.service.getLoginUserInfo(loginClientImpl.appKey, loginClientImpl.context.getPackageName(), loginListener);
      } catch (RemoteException remoteException) {
        Logger.error("LoginClientImpl", remoteException, "getUserInfo");
      }  
  }

  /**
   * Same as {@link #getUserInfo}; a null listener still refreshes the stored user, whose
   * result then reaches only the global account listeners.
   */
  public void fetchUserInfo(LoginListener loginListener) {
    getUserInfo(loginListener);
  }
}
