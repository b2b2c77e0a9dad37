package app.login.callback;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

/** A LoginListener that ignores every result; override only the ones needed. */
public class LoginListenerAdapter extends LoginListener.Stub {
    @Override
    public void onLogin(Token token) {
    }

    @Override
    public void onGetUserInfo(UserBean user) {
    }

    @Override
    public void onGetUserJson(String json) {
    }

    @Override
    public void onServerError(String error) {
    }
}
