package app.login.callback;

import cn.mellator.user.bean.Token;

/**
 * Result of a token refresh.
 */
interface TokenCallback {
    void onGetToken(in Token token);

    void onGetTokenFailure(String message);
}
