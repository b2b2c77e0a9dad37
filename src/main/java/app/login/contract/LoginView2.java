package app.login.contract;

/**
 * The mainland QR login view.
 */
public interface LoginView2 extends LoginView {
}
