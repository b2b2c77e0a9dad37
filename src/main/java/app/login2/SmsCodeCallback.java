/*
 * Receives the result of an SMS code request for SmsLoginModel. It uses the QR code callback
 * interface, which delivers the login token in onQrCode. On success it stores the token for
 * polling and updates the view on the main thread.
 */
package app.login2;

import app.login.callback.QrCodeCallback;
import app.toast.SuccessToastTask;

public class SmsCodeCallback extends QrCodeCallback.Stub {
  public final SmsLoginModel model;
  
  public SmsCodeCallback(SmsLoginModel model) {
    this.model = model;
  }
  
  @Override
  public void onFailure(String message) {
    // Set on the calling thread rather than posted, before the failure toast is queued.
    this.model.pendingToken = null;
    this.model.countdownHandler.post(new SuccessToastTask(this, message));
  }
  
  @Override
  public void onQrCode(String qrCode, String token, int type) {
    this.model.countdownHandler.post(() -> {
      this.model.pendingToken = token;
      if (this.model.view != null) this.model.view.onQrCodeReceived(this.model.loginType, qrCode);
    });
  }
}
