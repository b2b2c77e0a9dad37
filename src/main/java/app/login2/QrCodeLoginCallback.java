/*
 * Receives QR code results from the service for QrCodeLoginModel and applies them on its poll
 * handler's main thread. A new code sets the token to poll and is shown in the view; a failure
 * clears the token and stops polling.
 */
package app.login2;

import app.login.callback.QrCodeCallback;
import app.toast.SuccessToastTask;

public class QrCodeLoginCallback extends QrCodeCallback.Stub {
  public final QrCodeLoginModel model;
  
  public QrCodeLoginCallback(QrCodeLoginModel model) {
    this.model = model;
  }
  
  @Override
  public void onFailure(String message) {
    this.model.pollHandler.post(() -> {
      this.model.pendingToken = null;
      this.model.stopPolling();
      // Posted again, so the toast runs only after this task has finished.
      this.model.pollHandler.post(new SuccessToastTask(this, message));
    });
  }
  
  @Override
  public void onQrCode(String qrCode, String token, int type) {
    this.model.pollHandler.post(() -> {
      this.model.pendingToken = token;
      if (this.model.view != null) this.model.view.onQrCodeReceived(this.model.loginType, qrCode);
    });
  }
}
