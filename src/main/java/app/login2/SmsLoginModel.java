/*
 * Runs SMS code login. requestCode asks the service for a code and token, and SmsCodeCallback
 * stores pendingToken. countdownHandler then polls for the login result every 3000 ms (message
 * 100) and counts down a resend timer once a second (message 101). loginCallback stops both on
 * login and requests user data. Lifecycle methods stop and restart polling, and onDestroy clears
 * all queued work and state.
 */
package app.login2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import app.account.ILoginService;
import util.Logger;
import app.common.NetworkUtil;
import app.login.callback.LoginListener;
import app.login.contract.OverseasLoginContract;
import app.toast.SuccessToastTask;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

public class SmsLoginModel extends BaseLoginModel<OverseasLoginContract> {
  /**
   * Token from the code request; once it is null, polling stops at the next tick.
   */
  public String pendingToken;
  
  public long lastLoginTime;
  
  public long lastCodeRequestTime;
  
  /**
   * Seconds left on the timer; each message 101 decrements it.
   */
  public int countdown;
  
  public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        int what = message.what;
        if (what == 100) {
          LoginClient loginClient = SmsLoginModel.this.client;
          String token = SmsLoginModel.this.pendingToken;
          // Unlike the QR model, a null token ends polling without scheduling another tick.
          if (token == null)
            return;
          LoginListener.Stub loginResultCallback = SmsLoginModel.this.loginCallback;
          ILoginService service = loginClient.client.service;
          if (service != null) {
            try {
              service.tryRequestLoginResult(token, loginResultCallback);
            } catch (RemoteException remoteException) {
              remoteException.printStackTrace();
            } 
          } 
          sendEmptyMessageDelayed(100, 3000L);
          return;
        } 
        if (what == 101) {
          // Decrements first. With countdown 2, one tick shows (false, 1) and schedules another;
          // the next reaches 0, shows (true, 0) and stops.
          Logger.debug("OsLoginModel", "count down %s", --SmsLoginModel.this.countdown);
          int remaining = SmsLoginModel.this.countdown;
          if (remaining <= 0) {
            SmsLoginModel smsLoginModel1 = SmsLoginModel.this;
            OverseasLoginContract overseasLoginContract1 = (OverseasLoginContract)smsLoginModel1.view;
            if (overseasLoginContract1 != null && smsLoginModel1.loginType == 3)
              overseasLoginContract1.updateCountDown(true, 0); 
          } else {
            SmsLoginModel smsLoginModel1 = SmsLoginModel.this;
            OverseasLoginContract overseasLoginContract1 = (OverseasLoginContract)smsLoginModel1.view;
            if (overseasLoginContract1 != null && smsLoginModel1.loginType == 3)
              overseasLoginContract1.updateCountDown(false, remaining); 
            // Rescheduled only while time remains, so the timer ends by itself.
            SmsLoginModel.this.countdownHandler.sendEmptyMessageDelayed(101, 1000L);
          } 
        } 
      }
    };
  
  public LoginListener.Stub loginCallback = new LoginListener.Stub() {
      @Override
      public void onGetUserInfo(UserBean bean) {}
      
      @Override
      public void onGetUserJson(String json) {}
      
      @Override
      public void onLogin(Token token) {
        // Both polling and the countdown stop once the user is logged in.
        SmsLoginModel.this.countdownHandler.removeMessages(100);
        SmsLoginModel.this.countdownHandler.removeMessages(101);
        SmsLoginModel.this.countdownHandler.post(new SuccessToastTask(SmsLoginModel.this, token));
        // With no listener of its own, the user data reaches the app only through the client's
        // account callbacks.
        SmsLoginModel.this.client.getUserInfo(null);
      }
      
      @Override
      public void onServerError(String message) {
        SmsLoginModel.this.countdownHandler.post(new SuccessToastTask(SmsLoginModel.this, message));
      }
    };
  
  public SmsLoginModel(Context context) {
    super(context);
  }
  
  @Override
  public int getLoginType() {
    return 2;
  }
  
  @Override
  public void onDestroy() {
    this.countdownHandler.removeCallbacksAndMessages(null);
    this.pendingToken = null;
    this.countdown = 0;
  }
  
  @Override
  public void onPause() {
    this.countdownHandler.removeMessages(100);
  }
  
  @Override
  public void onResume() {
    // Polls only in type 2, and only if a token is pending, which startPolling checks.
    if (this.loginType == 2)
      startPolling(); 
  }
  
  public void requestCode() {
    OverseasLoginContract overseasLoginContract = (OverseasLoginContract)this.view;
    if (overseasLoginContract != null)
      overseasLoginContract.showLoading(); 
    switchLoginType(2);
    // Any running countdown is cancelled and the view's timer reset before a new request.
    this.countdownHandler.removeMessages(101);
    this.countdown = 0;
    overseasLoginContract = (OverseasLoginContract)this.view;
    if (overseasLoginContract != null)
      overseasLoginContract.resetCountDown(); 
    // Without a network, the view gets error "-1" and no request is sent.
    if (!NetworkUtil.isNetworkAvailable(this.context)) {
      overseasLoginContract = (OverseasLoginContract)this.view;
      if (overseasLoginContract != null)
        overseasLoginContract.showError("-1"); 
    } else {
      // Passes the current loginType; the reply reaches SmsCodeCallback.
      this.client.getLoginQrCode(this.loginType, new SmsCodeCallback(this));
    } 
  }
  
  public void startPolling() {
    if (this.pendingToken == null)
      return; 
    // Removing first keeps one tick queued; the first poll runs 3000 ms later.
    this.countdownHandler.removeMessages(100);
    this.countdownHandler.sendEmptyMessageDelayed(100, 3000L);
  }
  
  public void stopPolling() {
    this.countdownHandler.removeMessages(100);
  }
}
