package app.account;

import app.account.ILoginCallback;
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
interface ILoginService {
    /** Logs the account out on the server and clears the cached token. */
    void loginOut(LogoutListener callback);

    /** Registers a client for account events. */
    void addLoginResponse(ILoginCallback response);

    void refreshToken(TokenCallback callback);

    void getLoginUserInfo(String appKey, String packageName, LoginListener callback);

    void getVerificationCode(String email, VerificationCodeListener callback);

    /** The token the service holds, or null. */
    Token getCacheToken();

    /** E-mail and verification-code login. */
    void getAccountLoginResult(String email, String verifyCode, String appKey, String packageName, LoginListener callback);

    void getLoginQRCode(int type, String appKey, String packageName, QrCodeCallback callback);

    /** Hands the service a login state; it keeps it if it is newer. */
    void saveLoginState(String tokenJson, String userJson);

    /** Polls the login result of a QR or e-mail code. */
    void tryRequestLoginResult(String code, LoginListener callback);
}
