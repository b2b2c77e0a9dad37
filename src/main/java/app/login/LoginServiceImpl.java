/*
 * Holds the login state that the request callbacks share: the token store, the useNewApi flag and
 * the TokenSender that pushes tokens to a bound message service. After a login request, callbacks
 * call parseLoginResult, which saves the token, calls the listener and sends the token.
 * saveAccountIfNewer keeps whichever token has the later token time and hands it to send2TWCore,
 * which sends it only when its access or refresh token differs from lastSentToken.
 * notifyTokenCleared sends a message with no data. Once unbindMessageService has set tokenSender
 * to null, every send here is skipped.
 */
package app.login;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import binder.BoundConnection;
import binder.ServiceBinder;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

import app.login.callback.LoginListener;

import org.json.JSONObject;

import util.Logger;

/**
 * 登录服务服务端
 *
 */
public class LoginServiceImpl implements LoginService {
    public final Context context;
    public final TokenCache userStore;
    /**
     * Picks the response format: true reads the expiry from "expires_in" and builds the sender
     * with message code 1003, false reads "expiresIn" and uses 1002.
     */
    public boolean useNewApi;
    public TokenSender tokenSender;
    /**
     * 上一次发送给TWCore的TokenBean
     */
    public Token lastSentToken;

    public LoginServiceImpl(Context context, boolean useNewApi, TokenCache userMgr) {
        this.context = context;
        userStore = userMgr;
        this.useNewApi = useNewApi;
        // The constructor argument is written to the static TokenSender.messageWhat, so every
        // sender and TokenClearSender use the value from the latest construction.
        tokenSender = new TokenSender(useNewApi ? 1003 : 1002);
    }

    /**
     * Binds with the sender's context, and on connection TokenClearSender sends a message that has
     * only the what code set.
     */
    public static void notifyTokenCleared(LoginServiceImpl loginServiceImpl) {
        TokenSender sender = loginServiceImpl.tokenSender;
        if (sender != null) {
            ServiceBinder.Holder.INSTANCE.bind(sender.context, new TokenClearSender(sender));
        }
    }

    public static void parseLoginResult(LoginServiceImpl loginServiceImpl, String json, LoginListener listener) {
        // notified is set just before each listener call. If that call throws, the catch does not
        // call the listener a second time.
        boolean notified = false;
        try {
            JSONObject object = new JSONObject(json);
            String resultCode = object.optString("code");
            // With code "0" but no data object, nothing is saved and the listener is not called;
            // any other code is passed to onServerError as received.
            if ("0".equals(resultCode)) {
                JSONObject data = object.optJSONObject("data");
                if (null != data) {
                    String accessToken = data.optString("token");
                    String refreshToken = data.optString("refresh_token");
                    // For example,
                    // {"code":"0","data":{"token":"a","refresh_token":"b","expires_in":3600}} with
                    // useNewApi gives token a, refresh b and expiry 3600; a missing key gives 0.
                    int expireTime = data.optInt(loginServiceImpl.useNewApi ? "expires_in" : "expiresIn");
                    // The token time is the local clock at parse time, and saveAccountIfNewer
                    // later compares it.
                    Token token = new Token()
                            .setToken(accessToken)
                            .setExpireTime(expireTime)
                            .setRefreshToken(refreshToken)
                            .setTokenTime(System.currentTimeMillis());
                    ((UserManager2) loginServiceImpl.userStore).saveToken(token);
                    notified = true;
                    listener.onLogin(token);
                    // This sends directly rather than through send2TWCore, so lastSentToken is not
                    // updated here.
                    if (loginServiceImpl.tokenSender != null) {
                        loginServiceImpl.tokenSender.sendToken(token);
                    }
                }
            } else {
                notified = true;
                listener.onServerError(resultCode);
            }
        } catch (Exception e) {
            Logger.error("LoginServiceImpl", e, "parseLoginResultData");
            if (!notified) {
                try {
                    // String.valueOf turns a null exception message into "null" before it reaches
                    // the listener.
                    listener.onServerError(String.valueOf(e.getMessage()));
                } catch (RemoteException ex) {
                    Logger.error("LoginServiceImpl", ex, "parseLoginResultData");
                }
            }
        }
    }

    /**
     * Synchronized so that two callers cannot compare and save at the same time. A null token
     * skips the store, and send2TWCore then returns without sending.
     */
    public synchronized void saveAccountIfNewer(UserBean user, Token token) {
        if (token != null) {
            Token local = ((UserManager2) userStore).getToken();
            long timeOther = token.getTokenTime();
            // The guard keeps the package-name lookups, including the name for the IPC caller's
            // uid, from running when logging is off.
            if (Logger.enabled) {
                Logger.info("LoginServiceImpl", "compareTokenTime this %s %s", context.getPackageName(), local);
                Logger.info("LoginServiceImpl", "compareTokenTime other %s %s", context.getPackageManager().getNameForUid(Binder.getCallingUid()), token);
            }
            // Only a strictly later time wins. For example, local 1000 and incoming 2000 saves the
            // incoming token, while incoming 1000 against local 1000 keeps the local one and sends
            // that instead.
            if (local == null || timeOther > local.getTokenTime()) {
                Logger.info("LoginServiceImpl", "new token %s", token);
                ((UserManager2) userStore).saveToken(token);
                // The user is saved only with a non-empty access token, so an empty token updates
                // the time but not the profile.
                if (!TextUtils.isEmpty(token.getToken())) {
                    ((UserManager2) userStore).saveUser(user);
                }
            }else {
                Logger.info("LoginServiceImpl", "no new token");
                token = local;
            }
        }
        send2TWCore(token);
    }

    public void unbindMessageService() {
        // tokenSender must still be set here, because its context is read without a null check.
        Context senderContext = tokenSender.context;
        if (senderContext != null) {
            ServiceBinder binder = ServiceBinder.Holder.INSTANCE;
            // Looks up the connection under the MessageService key in the shared binder. It
            // unbinds it and removes both the connection entry and the callback entry.
            BoundConnection connection = binder.connections.get("com.tw.core.model.MessageService");
            Log.d("ServiceBinder", "unbind connection " + connection);
            if (connection != null) {
                senderContext.unbindService(connection);
                binder.connections.remove("com.tw.core.model.MessageService");
                binder.callbacks.remove("com.tw.core.model.MessageService");
                Log.d("ServiceBinder", "com.tw.core.model.MessageService unbind success");
            }
        }
        // The sender is set to null even when there was no context, so later token sends and clear
        // notices are skipped.
        tokenSender = null;
    }

    public final void send2TWCore(Token token) {
        try {
            Logger.info("LoginServiceImpl", "last send2TWCore %s", lastSentToken);
            Logger.info("LoginServiceImpl", "send2TWCore %s", token);
            if (token == null) {
                return;
            }
            // TextUtils.equals treats two nulls as equal. For example, last (a,b) against new
            // (a,c) differs in the refresh token and is sent, while (a,b) again is not.
            if (null == lastSentToken
                    || !TextUtils.equals(lastSentToken.getToken(), token.getToken())
                    || !TextUtils.equals(lastSentToken.getRefreshToken(), token.getRefreshToken())) {
                Logger.info("LoginServiceImpl", "last sync token null or different, need to send");
                //发送服务端到TWCore
                if (tokenSender != null) {
                    tokenSender.sendToken(token);
                }
                lastSentToken = token;
            }

        } catch (Exception e) {
            // On any exception the token is still sent, but lastSentToken stays as it was.
            Logger.error("LoginServiceImpl", e, "send2TWCore");
            //发送服务端到TWCore
            if (tokenSender != null) {
                tokenSender.sendToken(token);
            }
        }
    }
}
