package app.login.contract;

import android.graphics.Bitmap;

import cn.mellator.user.bean.Token;

/**
 * A login view as its model drives it; every call comes on the main thread.
 */
public interface LoginView {
    void showLoading();

    /** "-1" means no network; other values are server codes. */
    void showLoginError(String error);

    void onQrCodeReceived(int loginType, String url);

    /** A failed answer of the login-result poll (a server code). */
    void handlePollResult(String state);

    void onLoginSuccess(Token token);

    void showMarketingImage(Bitmap bitmap);

    String getUserAgreementProxyUrl();

    String getPrivacyProxyUrl();
}
