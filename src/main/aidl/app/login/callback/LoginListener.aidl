package app.login.callback;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

/**
 * Result of a login, a login poll or a user-info request.
 */
interface LoginListener {
    void onLogin(in Token token);

    void onGetUserInfo(in UserBean user);

    void onGetUserJson(String json);

    /** The server answered with an error code, or the request failed. */
    void onServerError(String error);
}
