/*
 * Handles the HTTP result of a login-result request. A success passes the JSON string to
 * LoginServiceImpl.parseLoginResult, which saves the token, calls the listener and pushes the
 * token through the sender. A request error is logged first and then forwarded to onServerError
 * with the exception message.
 */
package app.login;

import android.os.RemoteException;

import app.login.callback.LoginListener;

import http.RequestListener;

import util.Logger;

public class LoginResultCallback implements RequestListener {

    public final LoginListener listener;
    public final LoginServiceImpl service;

    public LoginResultCallback(LoginServiceImpl service, LoginListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        Logger.info("LoginServiceImpl", "getLoginQrCode onSuccess %s", json);
        LoginServiceImpl.parseLoginResult(service, json, listener);
    }

    @Override
    public void onError(Exception e) {
        Logger.error("LoginServiceImpl", e, "tryRequestLoginResult onError");
        try {
            listener.onServerError(e.getMessage());
        } catch (RemoteException ex) {
            Logger.error("LoginServiceImpl", ex, "tryRequestLoginResult onServerError");
        }
    }
}
