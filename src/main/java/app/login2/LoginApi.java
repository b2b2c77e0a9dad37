/*
 * The login calls the app makes in its own process: register a callback, read the cached token,
 * request a QR code and fetch the user.
 */
package app.login2;

import app.account.ILoginCallback;
import app.login.callback.LoginListener;
import app.login.callback.QrCodeCallback;

import cn.mellator.user.bean.Token;

/**
 * The in-app side of the account service.
 */
public interface LoginApi {
    void addLoginListener(ILoginCallback loginCallback);

    Token getCacheToken();

    void getLoginQrCode(int type, QrCodeCallback qrCodeCallback);

    void getUserInfo(LoginListener loginListener);
}
