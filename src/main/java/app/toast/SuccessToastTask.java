package app.toast;

import app.login.contract.LoginView;
import app.login.contract.LogoutResultListener;
import app.login2.BaseLoginModel;
import app.login2.LogoutCallback;
import app.login2.QrCodeLoginCallback;
import app.login2.SmsCodeCallback;

import cn.mellator.user.bean.Token;

/**
 * A login or logout result handed to the screen on the main thread; the owner says which screen
 * and what kind of result. A view that is gone by then gets nothing.
 */
public final class SuccessToastTask implements Runnable {
    private final Runnable action;

    /** The logout failed: the logout screen shows the code. */
    public SuccessToastTask(LogoutCallback owner, String message) {
        action = () -> {
            LogoutResultListener view = owner.presenter.view;
            if (view != null) {
                view.onLogoutFailure(message);
            }
        };
    }

    /** The QR code request failed. */
    public SuccessToastTask(QrCodeLoginCallback owner, String message) {
        action = () -> showLoginError(owner.model, message);
    }

    /** The QR code request of the overseas screen failed. */
    public SuccessToastTask(SmsCodeCallback owner, String message) {
        action = () -> showLoginError(owner.model, message);
    }

    /** The login succeeded. */
    public SuccessToastTask(BaseLoginModel<? extends LoginView> model, Token token) {
        action = () -> {
            LoginView view = model.view;
            if (view != null) {
                view.onLoginSuccess(token);
            }
        };
    }

    /** The login-result poll or the e-mail login answered with a server code. */
    public SuccessToastTask(BaseLoginModel<? extends LoginView> model, String state) {
        action = () -> {
            LoginView view = model.view;
            if (view != null) {
                view.handlePollResult(state);
            }
        };
    }

    private static void showLoginError(BaseLoginModel<? extends LoginView> model, String message) {
        LoginView view = model.view;
        if (view != null) {
            view.showLoginError(message);
        }
    }

    @Override
    public void run() {
        action.run();
    }
}
