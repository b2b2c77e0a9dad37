/*
 * Finishes setup when ServiceConnector reports the login service bound. It stores the service on
 * both LoginClient and its implementation, registers callbacks, pushes the locally cached token
 * and user to the service, and then completes any pending login callback.
 */
package app.login2;

import android.content.ComponentName;
import android.os.IBinder;
import android.text.TextUtils;

import app.account.ILoginService;
import util.Logger;
import app.login.UserManager2;

public class LoginServiceConnection implements ServiceConnector.Callback {
  public final LoginClient client;
  
  public LoginServiceConnection(LoginClient client) {
    this.client = client;
  }
  
  public void onServiceConnected(ComponentName componentName, IBinder binder, ILoginService service) {
    // Both references must be set: the client methods read client.service, while addLoginListener
    // below reads this.service.
    this.client.service = service;
    this.client.client.service = service;
    // Only logs; binding proceeds the same way either way.
    if (!TextUtils.equals(this.client.context.getPackageName(), componentName.getClassName()))
      Logger.debug("LoginClient", "current pid service"); 
    // beginBroadcast snapshots the registered callbacks and must be paired with finishBroadcast
    // below. With none registered, the built-in listener is added instead, so a first connection
    // gives the service that listener.
    int count = this.client.listeners.beginBroadcast();
    if (count > 0) {
      for (int i = 0; i < count; i++)
        this.client.addLoginListener(this.client.listeners.getBroadcastItem(i)); 
    } else {
      this.client.addLoginListener(this.client.listener);
    } 
    this.client.listeners.finishBroadcast();
    LoginClientImpl loginClientImpl = this.client.client;
    if (loginClientImpl.service != null) {
      try {
        String tokenJson;
        // Each part is sent as JSON text, or as null when the cache has none; for example, a
        // cached token with no user sends (tokenJson, null).
        if (((UserManager2)loginClientImpl.model).getToken() != null) {
          tokenJson = ((UserManager2)loginClientImpl.model).getToken().convert2Json().toString();
        } else {
          tokenJson = null;
        } 
        String userJson;
        if (((UserManager2)loginClientImpl.model).getUser() != null) {
          userJson = ((UserManager2)loginClientImpl.model).getUser().convert2Json().toString();
        } else {
          userJson = null;
        } 
        Logger.debug("LoginClientImpl", "syncData %s", tokenJson);
        Logger.debug("LoginClientImpl", "syncData %s", userJson);
        loginClientImpl.service.saveLoginState(tokenJson, userJson);
      } catch (Exception exception) {
        Logger.error("LoginClientImpl", exception, "syncData2Service");
      } 
    } 
    if (this.client.pendingCallback != null) {
      // Cleared after use so that a later reconnection does not report success twice.
      this.client.pendingCallback.success();
      this.client.pendingCallback = null;
    } 
  }
}
