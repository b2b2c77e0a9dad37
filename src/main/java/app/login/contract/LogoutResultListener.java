package app.login.contract;

/**
 * The logout screen; called on the main thread.
 */
public interface LogoutResultListener {
    void onLogoutSuccess();

    void onLogoutFailure(String message);
}
