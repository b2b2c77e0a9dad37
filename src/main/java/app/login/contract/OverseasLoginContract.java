package app.login.contract;

/**
 * The overseas view: QR login (type 2) and e-mail with a verification code (type 3). The model
 * speaks of the code countdown and errors; the defaults map that onto the view's own methods.
 */
public interface OverseasLoginContract extends LoginView {
    void onLoginStarted();

    void onLoginFinished();

    void showToast(String content);

    /** The verification code was sent; the view starts the 60 s countdown. */
    void onCodeSent();

    /** Enabled shows the send text, otherwise the seconds left. */
    void updateCodeButton(boolean enable, int second);

    void onCodeError(String errorCode);

    default void updateCountDown(boolean enable, int second) {
        updateCodeButton(enable, second);
    }

    default void resetCountDown() {
        updateCodeButton(true, 0);
    }

    default void showError(String error) {
        showLoginError(error);
    }

    default void showCodeError(String errorCode) {
        onCodeError(errorCode);
    }
}
