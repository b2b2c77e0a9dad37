/*
 * Parses a QR-code login response. With code "0" and a data object, it gives the listener the
 * "qrcode" and "code" strings and the "expiresIn" value. Any other code goes to onFailure as
 * received. Parse errors and request errors go to onFailure with the exception message.
 */
package app.login;

import android.os.RemoteException;

import org.json.JSONObject;

import http.RequestListener;

import util.Logger;

public class QrCodeCallback implements RequestListener {

    public final app.login.callback.QrCodeCallback listener;

    public QrCodeCallback(LoginServiceImpl loginServiceImpl, app.login.callback.QrCodeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        String json = (String) result;
        Logger.info("LoginServiceImpl", "getLoginQrCode onSuccess %s", json);
        try {
            JSONObject object = new JSONObject(json);
            String resultCode = object.optString("code");
            if ("0".equals(resultCode)) {
                JSONObject data = object.optJSONObject("data");
                // With code "0" but no data object, the listener gets neither onQrCode nor
                // onFailure.
                if (data != null) {
                    String qrCode = data.optString("qrcode");
                    String code = data.optString("code");
                    // Always reads "expiresIn", whatever useNewApi says, and gives 0 when the key
                    // is missing.
                    int expireTime = data.optInt("expiresIn");
                    listener.onQrCode(qrCode, code, expireTime);
                }
            } else {
                listener.onFailure(resultCode);
            }
        } catch (Exception e) {
            // Parse errors and listener failures are printed here, and the listener is told.
            e.printStackTrace();
            try {
                listener.onFailure(e.getMessage());
            } catch (RemoteException ex) {
                Logger.error("LoginServiceImpl", ex, "getLoginQrCode");
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // A request error is both printed and logged before the listener is told.
        e.printStackTrace();
        Logger.error("LoginServiceImpl", e, "onError");
        try {
            listener.onFailure(e.getMessage());
        } catch (RemoteException ex) {
            Logger.error("LoginServiceImpl", ex, "getLoginQrCode");
        }
    }
}
