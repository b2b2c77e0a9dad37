package app.account;

import android.app.Application;
import android.text.TextUtils;

import util.Logger;
import app.login.LoginOptions;
import app.login2.LoginClient;
import info.ClientInfo;

import cn.mellator.user.bean.Token;
import cn.mellator.user.view.LoginActivity;

public class AccountManager {

    public static volatile AccountManager instance;

    public Application application;
    public boolean overseas;
    public boolean initialized;
    public String wechatAppId;
    public String wechatAppSecret;
    public LoginOptions options;
    public LoginClient tokenStore;
    /** This app as an account client; set by UserManager.init. */
    public ClientInfo clientInfo;
    /** Account server base URLs for the mainland and overseas regions. */
    public String domainName;
    public String osDomainName;
    /**
     * Double-checked locking needs instance to be volatile so other threads never see a partly
     * built object.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        if (!initialized) {
            Logger.log("AccountManager", "sdk not init");
        }
        return initialized;
    }

    /** Whether UserManager.init has created the login client. */
    public boolean hasClient() {
        return tokenStore != null;
    }

    public Token getToken() {
        return tokenStore.getCacheToken();
    }

    /**
     * A cached token counts only when its token string is non-empty.
     */
    public boolean isLoggedIn() {
        Token token = tokenStore.getCacheToken();
        return token != null && !TextUtils.isEmpty(token.getToken());
    }

    public void loginWithWeChat() {
        // The overseas check comes first and throws even before initialization is checked; an
        // uninitialized manager only logs and returns.
        if (overseas) {
            throw new IllegalArgumentException("overseas not support wechat login");
        }
        if (!isInitialized()) {
            return;
        }
        LoginActivity.startByWeChatLogin(application);
    }

    public interface LoginCallback {
        void error(String error, String description);
        void success();
    }
}
