package app.login.callback;

/**
 * Result of a request to e-mail a verification code.
 */
interface VerificationCodeListener {
    void onSuccess();

    void onFailure(String message);
}
