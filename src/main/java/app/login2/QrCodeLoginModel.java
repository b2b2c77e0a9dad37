/*
 * Runs a QR code login screen. After QrCodeLoginCallback stores a pendingToken, the poll handler
 * asks the service every 3000 ms whether that code has been used, and pollCallback handles the
 * answer. onResume starts polling and opens a tracking record in the TrackUploader's shared
 * paramMap; onPause stops polling and uploads that record; a login fills in the record's result.
 * paramMap is read and written only under uploader.lock.
 */
package app.login2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import app.account.AccountManager;
import app.account.ILoginService;
import app.analytics.Analytics;
import util.Logger;
import app.login.callback.LoginListener;
import app.login.contract.LoginView2;
import app.toast.SuccessToastTask;
import app.tracking.ReportCallback;
import app.tracking.Tracker;
import app.tracking.TrackUploader;

import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeLoginModel extends BaseLoginModel<LoginView2> {
  /**
   * Token of the displayed QR code; while it is null, startPolling does nothing.
   */
  public String pendingToken;
  
  public Handler pollHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        // Message 100 is the poll tick: it queries the service once and schedules the next tick
        // 3000 ms later.
        if (message.what == 100) {
          LoginClient loginClient = QrCodeLoginModel.this.client;
          String token = QrCodeLoginModel.this.pendingToken;
          LoginListener.Stub loginResultCallback = QrCodeLoginModel.this.pollCallback;
          ILoginService service = loginClient.client.service;
          if (service != null) {
            try {
              service.tryRequestLoginResult(token, loginResultCallback);
            } catch (RemoteException remoteException) {
              remoteException.printStackTrace();
            } 
          } 
          // Rescheduled even when unbound or when the call fails, so polling continues until
          // stopPolling, onPause or onDestroy removes it.
          sendEmptyMessageDelayed(100, 3000L);
        } 
      }
    };
  
  public LoginListener.Stub pollCallback = new LoginListener.Stub() {
      @Override
      public void onGetUserInfo(UserBean bean) {}
      
      @Override
      public void onGetUserJson(String json) {}
      
      @Override
      public void onLogin(Token token) {
        QrCodeLoginModel qrCodeLoginModel = QrCodeLoginModel.this;
        Tracker tracker = qrCodeLoginModel.client.tracker;
        int loginWay;
        // loginType 0 is tracked as login way 1, and every other type as 2.
        if (qrCodeLoginModel.loginType == 0) {
          loginWay = 1;
        } else {
          loginWay = 2;
        } 
        TrackUploader uploader = tracker.uploader;
        Objects.requireNonNull(uploader);
        // Tracking is updated only when analytics is initialized and onResume has already created
        // paramMap.
        if (Analytics.instance != null) {
          synchronized (uploader.lock) {
          HashMap<String, String> paramMap = uploader.paramMap;
          if (paramMap != null) {
            paramMap.put("actualLoginWay", String.valueOf(loginWay));
            HashMap<String, String> params = uploader.paramMap;
            long currentTimeMillis = System.currentTimeMillis();
            params.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis)));
            // Status "1" marks success, replacing the "0" written by onResume; onPause uploads
            // this record.
            uploader.paramMap.put("loginStatus", "1");
            Logger.debug("LoginTrack", "onLoginSuccess %s", loginWay);
          } 
          }
        } 
        QrCodeLoginModel.this.pollHandler.post(new SuccessToastTask(QrCodeLoginModel.this, token));
        // With no listener of its own, the refreshed user reaches this app only through the
        // client's registered account callbacks.
        QrCodeLoginModel.this.client.getUserInfo(null);
      }
      
      @Override
      public void onServerError(String message) {
        QrCodeLoginModel.this.pollHandler.post(new SuccessToastTask(QrCodeLoginModel.this, message));
      }
    };
  
  public QrCodeLoginModel(Context context) {
    super(context);
  }
  
  @Override
  public int getLoginType() {
    return 1;
  }
  
  @Override
  public void onDestroy() {
    this.view = null;
    // Removes the poll tick and any posted toast or callback tasks so that none run after the view
    // is gone.
    this.pollHandler.removeCallbacksAndMessages(null);
    this.pendingToken = null;
  }
  
  @Override
  public void onPause() {
    // Polling stops while the screen is hidden; onResume restarts it if a token is still pending.
    this.pollHandler.removeMessages(100);
    TrackUploader uploader = this.client.tracker.uploader;
    synchronized (uploader.lock) {
      if (uploader.paramMap == null) {
        Logger.info("LoginTrack", "paramMap is null");
      } else {
        ArrayList<JSONObject> list = new ArrayList<>();
        // The record is uploaded as {"list": [record]}. The map stays in place until the next
        // onResume replaces it.
        list.add(new JSONObject(uploader.paramMap));
        JSONObject object = new JSONObject();
        try {
          object.put("list", new JSONArray(list));
          Logger.debug("LoginTrack", "onLoginPageFinish %s", object.toString());
          uploader.upload(object, new ReportCallback(uploader, list));
        } catch (JSONException jsonException) {
          jsonException.printStackTrace();
        } 
      } 
    } 
  }
  
  @Override
  public void onResume() {
    // Polling starts only if a QR code token has already been received.
    startPolling();
    Tracker tracker = this.client.tracker;
    int loginWay = this.loginType == 0 ? 1 : 2;
    TrackUploader uploader = tracker.uploader;
    Objects.requireNonNull(uploader);
    if (Analytics.instance != null) {
      synchronized (uploader.lock) {
      (uploader.paramMap = new HashMap<>()).put("loginStatus", "0");
      uploader.paramMap.put("packageName", uploader.packageName);
      uploader.paramMap.put("defaultLoginWay", String.valueOf(loginWay));
      uploader.paramMap.put("actualLoginWay", "0");
      long currentTimeMillis = System.currentTimeMillis();
      String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis));
      uploader.paramMap.put("time", time);
      Logger.debug("LoginTrack", "onLoginPage %s", uploader.paramMap);
      }
    } 
  }
  
  public void startPolling() {
    if (this.pendingToken == null)
      return; 
    // Removing first keeps a single tick queued even if startPolling runs twice.
    this.pollHandler.removeMessages(100);
    // The first poll runs 3000 ms after this call, not at once.
    this.pollHandler.sendEmptyMessageDelayed(100, 3000L);
  }
  
  public void stopPolling() {
    this.pollHandler.removeMessages(100);
  }
}
