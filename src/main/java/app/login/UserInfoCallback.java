/*
 * Handles a user-info response. On code "0" with data, it builds a UserBean whose source fields
 * depend on useNewApi, saves it in the service's store, and passes it to the listener both as an
 * object and as a JSON string. Other codes go to onServerError as received, and any exception
 * while parsing, saving or notifying becomes "-1".
 */
package app.login;

import android.os.RemoteException;

import cn.mellator.user.bean.UserBean;

import app.login.callback.LoginListener;

import javax.security.auth.login.LoginException;

import org.json.JSONObject;

import http.RequestListener;

import util.Logger;

public class UserInfoCallback implements RequestListener {

    public final LoginListener listener;
    public final LoginServiceImpl service;

    public UserInfoCallback(LoginServiceImpl service, LoginListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        Logger.info("LoginServiceImpl", "getUserInfo onSuccess %s", json);
        try {
            JSONObject object = new JSONObject(json);
            String resultCode = object.optString("code");
            if ("0".equals(resultCode)) {
                JSONObject data = object.optJSONObject("data");
                // With code "0" but no data object, the listener is not called at all.
                if (null != data) {
                    UserBean user = new UserBean();
                    // The new format reads "nickname", "shortName" and "email"; the old one reads
                    // only "name". For example, {"avatarUrl":"u","name":"n"} gives face u and name
                    // n, with no email or short name set.
                    if (service.useNewApi) {
                        String face = data.optString("avatarUrl");
                        String userName = data.optString("nickname");
                        String shortName = data.optString("shortName");
                        String email = data.optString("email");
                        user.setUserFacePath(face)
                                .setShortName(shortName)
                                .setEmail(email)
                                .setUserName(userName);
                    } else {
                        String face = data.optString("avatarUrl");
                        String userName = data.optString("name");
                        user.setUserFacePath(face)
                                .setUserName(userName);
                    }
                    ((UserManager2) service.userStore).saveUser(user);
                    listener.onGetUserInfo(user);
                    // onGetUserJson is skipped when convert2Json returns null.
                    JSONObject jsonObject = user.convert2Json();
                    if (null != jsonObject) {
                        listener.onGetUserJson(jsonObject.toString());
                    }
                }
            } else {
                listener.onServerError(resultCode);
            }
        } catch (Exception e) {
            Logger.error("LoginServiceImpl", e, "getUserInfo onSuccess");
            try {
                // Reports "-1" instead of the exception message. If onGetUserInfo throws after the
                // save, this also runs.
                listener.onServerError("-1");
            } catch (RemoteException ex) {
                Logger.error("LoginServiceImpl", ex, "getUserInfo onServerError");
            }
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.error("LoginServiceImpl", e, "getUserInfo onError");
        //给客服端回调错误
        try {
            String msg = e.getMessage();
            // A LoginException becomes "CD004028". The token-cleared notice follows the listener
            // call, also when that call fails.
            if (e instanceof LoginException) {
                msg = "CD004028";
            }
            listener.onServerError(msg);
        } catch (RemoteException ex) {
            Logger.error("LoginServiceImpl", ex, "getUserInfo onServerError");
        }
        if (e instanceof LoginException) {
            LoginServiceImpl.notifyTokenCleared(service);
        }
    }
}
