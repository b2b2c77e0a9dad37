/*
 * Returns the cached account token when UserManager reports it is initialised and holds a token.
 * Otherwise it returns the four-letter string "null", not a Java null.
 */
package cn.mellator.zt360.library.common.helper.net.interceptor;

import cn.mellator.user.bean.Token;
import cn.mellator.zt360.library.common.account.UserManager;

public final class TokenUtils {

    public final String getToken() {
        String token = "null";
        if (UserManager.Companion.get().getInitState()) {
            Token cacheToken = UserManager.Companion.get().getAccountManager().getToken();
            if (cacheToken != null) {
                token = cacheToken.getToken();
            }
        }
        return token;
    }
}
