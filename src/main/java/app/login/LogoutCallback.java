/*
 * Handles a logout response. Codes "0" and "CD004028" both tell the listener it succeeded and then
 * send the token-cleared notice through LoginServiceImpl. Any other code, or an exception while
 * parsing or notifying, goes to onLogoutFailure. A null listener is allowed throughout.
 */
package app.login;

import android.os.RemoteException;

import app.login.callback.LogoutListener;

import javax.security.auth.login.LoginException;

import org.json.JSONObject;

import http.RequestListener;

import util.Logger;

public class LogoutCallback implements RequestListener {

    public final LogoutListener listener;
    public final LoginServiceImpl service;

    public LogoutCallback(LoginServiceImpl service, LogoutListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        try {
            Logger.info("LoginServiceImpl", "loginOut success %s", json);
            JSONObject object = new JSONObject(json);
            String code = object.optString("code");
            //Token 已经离线需要清除本地账号
            if ("0".equals(code) || "CD004028".equals(code)) {
                if (null != listener) {
                    listener.onLogoutSuccess();
                }
                LoginServiceImpl.notifyTokenCleared(service);
            } else {
                if (null != listener) {
                    listener.onLogoutFailure(code);
                }
            }
        } catch (Exception e) {
            Logger.error("LoginServiceImpl", e, "loginOut onSuccess");
            if (null != listener) {
                try {
                    listener.onLogoutFailure(e.getMessage());
                } catch (Exception ex) {
                    Logger.error("LoginServiceImpl", ex, "loginOut onSuccess");
                }
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // With no listener, errors are dropped; a LoginException still sends the clear
        // notice.
        if (null != listener) {
            try {
                String msg = e.getMessage();
                if (e instanceof LoginException) {
                    // A LoginException becomes "CD004028", the same code that onSuccess treats as
                    // a completed logout.
                    msg = "CD004028";
                }
                listener.onLogoutFailure(msg);
            } catch (RemoteException ex) {
                Logger.error("LoginServiceImpl", ex, "loginOut onError");
            }
        }
        if (e instanceof LoginException) {
            // A failure while sending the notice is only logged, so onError never throws from
            // here.
            try {
                LoginServiceImpl.notifyTokenCleared(service);
            } catch (Exception ex) {
                Logger.error("LoginServiceImpl", ex, "loginOut onError");
            }
        }
    }
}
