package app.account;

/**
 * Stores the login outcome on the manager before forwarding it, so isInitialized reflects the
 * latest result even without a callback.
 */
public class AccountCallbackWrapper implements AccountManager.LoginCallback {
    public final AccountManager accountManager;
    public final AccountManager.LoginCallback loginCallback;

    public AccountCallbackWrapper(AccountManager accountManager, AccountManager.LoginCallback loginCallback) {
        this.accountManager = accountManager;
        this.loginCallback = loginCallback;
    }

    @Override
    public void error(String message, String extra) {
        accountManager.initialized = false;
        if (this.loginCallback != null) {
            loginCallback.error(message, extra);
        }
    }

    @Override
    public void success() {
        accountManager.initialized = true;
        if (this.loginCallback != null) {
            loginCallback.success();
        }
    }
}
