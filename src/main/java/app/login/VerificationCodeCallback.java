/*
 * Reports whether a verification code request succeeded. Code "0" calls onSuccess, any other code
 * goes to onFailure as received, and parse errors go to onFailure with the exception message. In
 * onSuccess a null listener is skipped; onError calls it without that check.
 */
package app.login;

import android.os.RemoteException;

import app.login.callback.VerificationCodeListener;

import org.json.JSONObject;

import http.RequestListener;

import util.Logger;

public class VerificationCodeCallback implements RequestListener{
    public final VerificationCodeListener listener;

    public VerificationCodeCallback(LoginServiceImpl serviceImpl, VerificationCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        try {
            Logger.info("LoginServiceImpl", "getVerificationCode success %s", json);
            JSONObject object = new JSONObject(json);
            String code = object.optString("code");
            if ("0".equals(code)) {
                if (null != listener) {
                    listener.onSuccess();
                }
            } else {
                if (null != listener) {
                    listener.onFailure(code);
                }
            }
        } catch (Exception e) {
            Logger.error("LoginServiceImpl", e, "getVerificationCode onSuccess");
            // A RemoteException here can only come from the listener call itself, so it is only
            // logged instead of being sent back to the same listener.
            if (!(e instanceof RemoteException) && null != listener) {
                try {
                    listener.onFailure(e.getMessage());
                } catch (RemoteException ex) {
                    Logger.error("LoginServiceImpl", ex, "getVerificationCode onSuccess");
                }
            }
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.error("LoginServiceImpl", e, "getVerificationCode onError");
        try {
            // Forwards the exception message as is; unlike the token and user-info callbacks, a
            // LoginException is not mapped to another code or followed by a clear notice.
            listener.onFailure(e.getMessage());
        } catch (RemoteException ex) {
            Logger.error("LoginServiceImpl", ex, "getVerificationCode onError");
        }
    }
}
