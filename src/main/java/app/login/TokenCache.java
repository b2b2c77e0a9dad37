package app.login;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

/**
 * The account's saved login state: the token and the user, kept across restarts. Implemented by
 * UserManager2, one instance per region.
 */
public interface TokenCache {

    /** The saved token, or null when logged out. */
    Token getToken();

    /** The saved user, or null when none was fetched. */
    UserBean getUser();

    void saveToken(Token token);

    void saveUser(UserBean user);

    /** Forgets the token and the user. */
    void clearAccount();
}
