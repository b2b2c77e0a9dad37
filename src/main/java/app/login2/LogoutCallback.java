/*
 * Binder callback for logout. Both results are posted to the presenter's main-thread handler: a
 * failure as a toast task with the message, and a success to the view.
 */
package app.login2;

import app.login.callback.LogoutListener;
import app.toast.SuccessToastTask;

public class LogoutCallback extends LogoutListener.Stub {
  public final LoginPresenter presenter;
  
  public LogoutCallback(LoginPresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public void onLogoutFailure(String message) {
    this.presenter.handler.post(new SuccessToastTask(this, message));
  }
  
  @Override
  public void onLogoutSuccess() {
    this.presenter.handler.post(() -> {
      // onDestroy may have cleared the view before this runs.
      if (this.presenter.view != null) this.presenter.view.onLogoutSuccess();
    });
  }
}
