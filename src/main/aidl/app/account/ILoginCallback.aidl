package app.account;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

/**
 * Account events the login service pushes to every registered client.
 */
interface ILoginCallback {
    /** A login finished; carries the new token. */
    void onLogin(in Token token);

    /** The account was logged out or its token went offline. */
    void onLoginOut();

    /** The token was refreshed. */
    void onTokenRefresh(in Token token);

    /** User info as the server's JSON. */
    void onGetUserJson(String userJson);

    /** User info as a bean. */
    void onGetUser(in UserBean user);

    /** A request failed. */
    void onError(String errorCode, String errorMsg);
}
