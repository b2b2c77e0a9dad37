/*
 * Handles the HTTP result of an account login. A success casts the result to a String and passes
 * it to LoginServiceImpl.parseLoginResult, which saves the token and notifies the listener; a
 * request error goes to the listener's onServerError with the exception message.
 */
package app.login;

import android.os.RemoteException;

import app.login.callback.LoginListener;

import http.RequestListener;

import util.Logger;

public class AccountLoginCallback implements RequestListener {

    public final LoginListener listener;
    public final LoginServiceImpl service;

    public AccountLoginCallback(LoginServiceImpl service, LoginListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        Logger.info("LoginServiceImpl", "getAccountLoginResult %s", json);
        LoginServiceImpl.parseLoginResult(service, json, listener);
    }

    @Override
    public void onError(Exception e) {
        try {
            // If the listener call throws a RemoteException, it is only logged, so the error stops
            // here.
            listener.onServerError(e.getMessage());
        } catch (RemoteException ex) {
            Logger.error("LoginServiceImpl", ex, "getAccountLoginResult onError");
        }
    }
}
