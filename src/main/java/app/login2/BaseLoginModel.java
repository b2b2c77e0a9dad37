package app.login2;

import android.content.Context;

import app.login.contract.LoginResultListener;

/**
 * Base of the login screen models. The view is set by its owner before {@link #init()}; the login
 * client is the one the app registered at start (null if the account module was never set up).
 *
 * @param <V> the view contract the model drives
 */
public abstract class BaseLoginModel<V> implements LoginResultListener {
    public final Context context;
    public LoginClient client;
    public V view;
    /** 0 WeChat QR, 1 app QR, 2 car-mate QR, 3 e-mail and code. */
    public int loginType;

    public BaseLoginModel(Context context) {
        this.context = context;
        this.client = ClientRegistry.getInstance(context).loginClient;
    }

    /** The type this model starts with. */
    public abstract int getLoginType();

    public void init() {
        loginType = getLoginType();
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void switchLoginType(int loginType) {
        setLoginType(loginType);
    }
}
