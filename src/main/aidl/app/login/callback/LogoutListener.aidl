package app.login.callback;

/**
 * Result of a logout request.
 */
interface LogoutListener {
    void onLogoutSuccess();

    /** The server code or error message. */
    void onLogoutFailure(String code);
}
