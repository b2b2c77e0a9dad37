package cn.mellator.zt360.library.common.account;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

/**
 * 账号数据变更回调
 */
public interface IUserListener {

    /**
     * UserManager delivers every callback on the main thread.
     */
    void initSuccess();

    /**
     * 登录
     *
     * @param token token
     */
    void onLogin(Token token);

    void onGetUid(String uid);

    /**
     * 用户信息获取
     */
    void onGetUser(UserBean user);

    /**
     * 用户退出登录
     */
    void onLoginOut();

    /**
     * token刷新
     *
     * @param token 新token
     */
    void onTokenRefresh(Token token);
}
