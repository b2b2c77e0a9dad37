/*
 * Handles logout results for a view. It shares the LoginClient held by AccountManager and owns a
 * main-thread handler that LogoutCallback posts to.
 */
package app.login2;

import android.os.Handler;
import android.os.Looper;

import app.account.AccountManager;
import app.login.contract.LoginResultListener;
import app.login.contract.LogoutResultListener;

public class LoginPresenter implements LoginResultListener {
  public Handler handler;
  
  public LoginClient client;
  
  public LogoutResultListener view;
  
  public LoginPresenter() {
    this.handler = new Handler(Looper.getMainLooper());
    this.client = AccountManager.getInstance().tokenStore;
  }
  
  @Override
  public void onDestroy() {
    // LogoutCallback checks this for null, so a success arriving after destruction reaches no
    // view.
    this.view = null;
  }
  
  @Override
  public void onPause() {}
  
  @Override
  public void onResume() {}
}
