/*
 * Handles a token refresh response. On code "0" with data, it builds a Token from "token",
 * "refresh_token" and the expiry key chosen by useNewApi, saves it in the service's store and
 * passes it to onGetToken. Other codes and parse errors go to onGetTokenFailure. Unlike
 * parseLoginResult, the refreshed token is not pushed through the TokenSender. Request errors also
 * go to onGetTokenFailure.
 */
package app.login;

import android.os.RemoteException;

import cn.mellator.user.bean.Token;

import app.login.callback.TokenCallback;

import javax.security.auth.login.LoginException;

import org.json.JSONObject;

import http.RequestListener;

import util.Logger;

public class RefreshTokenCallback implements RequestListener {

    public final TokenCallback tokenListener;
    public final LoginServiceImpl service;

    public RefreshTokenCallback(LoginServiceImpl service, TokenCallback listener) {
        this.service = service;
        tokenListener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        Logger.info("LoginServiceImpl", "refreshToken onSuccess %s", json);
        try {
            JSONObject object = new JSONObject(json);
            String resultCode = object.optString("code");
            // For example, {"code":"0","data":{"token":"t","refresh_token":"r","expiresIn":7200}}
            // without useNewApi gives expiry 7200; with useNewApi the same body gives 0.
            if ("0".equals(resultCode)) {
                JSONObject data = object.optJSONObject("data");
                // With code "0" but no data object, neither onGetToken nor onGetTokenFailure is
                // called.
                if (null != data) {
                    Token token = new Token();
                    String accessToken = data.optString("token");
                    String refreshToken = data.optString("refresh_token");
                    int expireTime = data.optInt(service.useNewApi ? "expires_in" : "expiresIn");
                    // Token time is the local receive time in milliseconds, not a server value.
                    // userStore must be a UserManager2, or the cast throws and is reported as a failure.
                    token.setToken(accessToken)
                            .setExpireTime(expireTime)
                            .setRefreshToken(refreshToken)
                            .setTokenTime(System.currentTimeMillis());
                    ((UserManager2) service.userStore).saveToken(token);
                    // The token is saved before this call. If onGetToken throws, the catch then
                    // calls onGetTokenFailure, so the listener can get both calls.
                    tokenListener.onGetToken(token);
                }
            } else {
                tokenListener.onGetTokenFailure(resultCode);
            }
        } catch (Exception e) {
            Logger.error("LoginServiceImpl", e, "refreshToken onSuccess");
            try {
                tokenListener.onGetTokenFailure(e.getMessage());
            } catch (RemoteException ex) {
                Logger.error("LoginServiceImpl", ex, "refreshToken onSuccess");
            }
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.error("LoginServiceImpl", e, "refreshToken onError");
        try {
            // A LoginException is reported as "CD004028" instead of its message, and after the
            // listener call, also a failed one, it also sends the token-cleared notice.
            tokenListener.onGetTokenFailure(e instanceof LoginException ? "CD004028" : e.getMessage());
        } catch (RemoteException ex) {
            Logger.error("LoginServiceImpl", ex, "refreshToken onError");
        }
        if (e instanceof LoginException) {
            LoginServiceImpl.notifyTokenCleared(service);
        }
    }
}
