package app.login.callback;

/**
 * Result of a login QR code request.
 */
interface QrCodeCallback {
    /** The QR content to show, the code to poll the login result with, and its lifetime in seconds. */
    void onQrCode(String qrCode, String code, int expiresIn);

    void onFailure(String message);
}
