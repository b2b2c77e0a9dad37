/*
 * Implements the login service's binder interface: client apps ask it to log in, log out, refresh
 * tokens, fetch user info, request email codes and get login QR codes. Each remote method builds
 * an HTTP request, hands it to the shared HttpClient queue and returns without waiting. The result
 * comes back through a per-request callback class that calls a local listener stub. That stub
 * first updates the cached account, then answers the caller, then broadcasts the event to every
 * client registered through addLoginResponse. Several requests share a device id that is created
 * lazily and kept in DeviceConfig.uniqueId.
 */
package app.login;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.account.ILoginCallback;
import app.account.ILoginService;

import app.util.CommonUtils;

import cn.mellator.user.bean.SimInfo;
import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;

import com.quamedex.bases.system.SystemEnv;
import com.quamedex.bases.system.SystemProperties;

import app.device.DeviceConfig;
import app.device.FileBackedIdProvider;
import http.HttpClient;
import http.Request;
import http.RequestBuilder;
import app.login.callback.LoginListener;
import app.login.callback.LogoutListener;
import app.login.callback.QrCodeCallback;
import app.login.callback.TokenCallback;
import app.login.callback.VerificationCodeListener;
import util.Logger;
import http.HttpHeaders;
import text.StringUtil;
import helper.AppSignUtil;
import util.SubscriptionUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs inside the service process and receives calls from other processes through the generated
 * ILoginService stub. The two collaborators are held as interfaces but are always cast to
 * UserManager2 and LoginServiceImpl, so passing other implementations fails with
 * ClassCastException on first use.
 */
public class AccountBinder extends ILoginService.Stub {
    /**
     * Account store that the listener stubs write to: saved tokens, saved users and clearAccount
     * on logout. It is cast to UserManager2 at every use.
     */
    public TokenCache cache;
    /**
     * Supplies the Context, the useNewApi switch and the userStore read for the current token. It
     * is also passed to each HTTP callback so responses can reach service state.
     */
    public LoginService loginService;

    /**
     * Clients registered through addLoginResponse, which receive login, logout, token refresh and
     * user events. RemoteCallbackList drops a client when its process dies, so the broadcasts
     * below only reach live clients.
     */
    public final RemoteCallbackList<ILoginCallback> loginResponses = new RemoteCallbackList<>();

    /**
     * Stores both collaborators unchanged. No request is sent until a remote method is called.
     */
    public AccountBinder(TokenCache cache, LoginService loginService) {
        this.cache = cache;
        this.loginService = loginService;
    }

    /**
     * Tells every registered client that the account is logged out. The
     * beginBroadcast/finishBroadcast pair must always complete, because RemoteCallbackList allows
     * only one broadcast at a time. The catch inside the loop keeps one failing client from
     * stopping the rest and from skipping finishBroadcast.
     */
    public static void dispatchLoginOut(AccountBinder accountBinder) {
        // beginBroadcast takes a snapshot and returns its size. Clients that register during the
        // loop are not reached until the next broadcast.
        int responseCount = accountBinder.loginResponses.beginBroadcast();
        Logger.info("AccountBinder", "分发数 %s", responseCount);
        for (int i = 0; i < responseCount; i++) {
            try {
                ILoginCallback item = accountBinder.loginResponses.getBroadcastItem(i);
                item.onLoginOut();
            } catch (Exception e) {
                Logger.error("AccountBinder", e, "loginOutDispatch");
            }
        }
        accountBinder.loginResponses.finishBroadcast();
    }

    /**
     * Same broadcast pattern as dispatchLoginOut, but it sends the newly obtained token to each
     * client's onLogin.
     */
    public static void dispatchLogin(AccountBinder accountBinder, Token token) {
        int responseCount = accountBinder.loginResponses.beginBroadcast();
        Logger.info("AccountBinder", "分发数 %s", responseCount);
        for (int i = 0; i < responseCount; i++) {
            try {
                ILoginCallback item = accountBinder.loginResponses.getBroadcastItem(i);
                item.onLogin(token);
            } catch (Exception e) {
                Logger.error("AccountBinder", e, "loginDispatch");
            }
        }
        accountBinder.loginResponses.finishBroadcast();
    }

    @Override
    public void loginOut(LogoutListener callback) {
        Logger.info("AccountBinder", "loginOut %s", callback);
        // Wrapper stub that LogoutCallback invokes when the HTTP response arrives. The account is
        // cleared before the caller hears about it, so a caller that reads the cache in its
        // handler already sees the logged-out state.
        LogoutListener.Stub logoutCallback = new LogoutListener.Stub() {
            @Override
            public void onLogoutSuccess() throws RemoteException {
                ((UserManager2) cache).clearAccount();
                if (callback != null) {
                    callback.onLogoutSuccess();
                }
                dispatchLoginOut(AccountBinder.this);
            }

            @Override
            public void onLogoutFailure(String message) throws RemoteException {
                // A failure whose message equals "CD004028" is handled exactly like success: the
                // account is cleared and the caller sees onLogoutSuccess. Every other message is
                // forwarded as a failure, and the local account is kept.
                if ("CD004028".equals(message)) {
                    ((UserManager2) cache).clearAccount();
                    if (callback != null) {
                        callback.onLogoutSuccess();
                    }
                    dispatchLoginOut(AccountBinder.this);
                }else {
                    if (callback != null) {
                        callback.onLogoutFailure(message);
                    }
                }
            }
        };
        LoginServiceImpl serviceImpl = (LoginServiceImpl) loginService;
        // The token is read from the service's userStore, not from the cache field. Both are cast
        // to UserManager2.
        Token token = ((UserManager2) serviceImpl.userStore).getToken();
        if (token != null && !TextUtils.isEmpty(token.getToken())) {
            // The URL is the fifthText prefix followed by "cid=" and the device id. For example,
            // an id of abc gives prefix + "cid=abc".
            StringBuilder url = new StringBuilder(CommonUtils.fifthText).append("cid=");
            // Resolve the device id once and keep it
            String uniqueId = DeviceConfig.uniqueId;
            // The first request in the process creates or loads the id through
            // FileBackedIdProvider and stores it in the static field. Later requests reuse it. The
            // same block is repeated in the other request builders.
            if (uniqueId == null) {
                uniqueId = new FileBackedIdProvider().getOrCreateId();
                Logger.info("Device", StringUtil.concat("uniqueId=", uniqueId));
                DeviceConfig.uniqueId = uniqueId;
            }
            url.append(uniqueId);
            HttpHeaders headers = HttpHeaders.create();
            // The header name depends on the API generation: "D-T-F" when useNewApi is set,
            // "Authorization" otherwise. Either way the raw token is the value.
            headers.add(serviceImpl.useNewApi ? "D-T-F" : "Authorization", token.getToken());
            RequestBuilder builder = new Request.Builder();
            ((Request) builder.request).method = "GET";
            builder.url(url.toString());
            Request request = (Request) builder.request;
            request.headers = headers;
            request.callback = new LogoutCallback(serviceImpl, logoutCallback);
            Request built = builder.build();
            HttpClient.Holder.INSTANCE.enqueue(built);
        } else {
            // With no stored token, no request is sent. The wrapper is told "token is empty",
            // which does not equal "CD004028", so the account is left alone and the caller
            // receives onLogoutFailure.
            Logger.warn("LoginServiceImpl", "token is empty %s", token);
            try {
                logoutCallback.onLogoutFailure("token is empty");
            } catch (RemoteException e) {
                Logger.error("LoginServiceImpl", e, "onLogoutFailure");
            }
        }
    }

    @Override
    public void addLoginResponse(ILoginCallback response) {
        if (response != null) {
            Logger.info("AccountBinder", "register response %s", response);
            loginResponses.register(response);
        }
        Logger.info("AccountBinder", "addLoginResponse mResponses %s", loginResponses.getRegisteredCallbackCount());
    }

    @Override
    public void refreshToken(TokenCallback callback) {
        TokenCallback.Stub tokenCallback = new TokenCallback.Stub() {
            @Override
            public void onGetToken(Token token) throws RemoteException {
                ((UserManager2) cache).saveToken(token);
                if (callback != null) {
                    callback.onGetToken(token);
                }
                // This broadcast runs inline instead of through a shared helper. It must still
                // pair with finishBroadcast at the end, or the next dispatch from any method would
                // throw.
                int responseCount = loginResponses.beginBroadcast();
                Logger.info("AccountBinder", "分发数 %s", responseCount);
                for (int i = 0; i < responseCount; i++) {
                    try {
                        ILoginCallback item = loginResponses.getBroadcastItem(i);
                        item.onTokenRefresh(token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                loginResponses.finishBroadcast();
            }

            @Override
            public void onGetTokenFailure(String message) throws RemoteException {
                // The caller always hears the failure first. Only the "CD004028" message also
                // clears the account and triggers a logout broadcast.
                if (callback != null) {
                    callback.onGetTokenFailure(message);
                }
                if ("CD004028".equals(message)) {
                    ((UserManager2) cache).clearAccount();
                    dispatchLoginOut(AccountBinder.this);
                }
            }
        };
        LoginServiceImpl serviceImpl = (LoginServiceImpl) loginService;
        Token token = ((UserManager2) serviceImpl.userStore).getToken();
        if (token != null && !TextUtils.isEmpty(token.getToken())) {
            Logger.info("LoginServiceImpl", "refreshToken");
            // The refresh token goes in the query string after the secondText prefix, while the
            // current access token goes in the header chosen by useNewApi.
            StringBuilder url = new StringBuilder(CommonUtils.secondText).append("refreshToken=").append(token.getRefreshToken());
            HttpHeaders headers = HttpHeaders.create();
            headers.add(serviceImpl.useNewApi ? "D-T-F" : "Authorization", token.getToken());
            RequestBuilder builder = new Request.Builder();
            ((Request) builder.request).method = "GET";
            builder.url(url.toString());
            Request request = (Request) builder.request;
            request.headers = headers;
            request.callback = new RefreshTokenCallback(serviceImpl, tokenCallback);
            Request built = builder.build();
            HttpClient.Holder.INSTANCE.enqueue(built);
        } else {
            try {
                // With no token, the wrapper's failure path runs with "token is empty". The caller
                // is told, but the account is not cleared, because the message is not "CD004028".
                tokenCallback.onGetTokenFailure("token is empty");
            } catch (RemoteException e) {
                Logger.error("LoginServiceImpl", e, "onGetTokenFailure");
            }
            Logger.warn("LoginServiceImpl", "token is empty");
        }
    }

    @Override
    public void getLoginUserInfo(String appKey, String packageName, LoginListener callback) {
        Logger.info("AccountBinder", "getLoginUserInfo %s", callback);
        LoginListener.Stub userInfoCallback = new LoginListener.Stub() {
            @Override
            public void onLogin(Token token) {
            }

            @Override
            public void onServerError(String error) throws RemoteException {
                if (callback != null) {
                    callback.onServerError(error);
                }
                // Either "CD004028" or "CD004007" makes the service broadcast a logout. Unlike
                // loginOut and refreshToken, the cache is not cleared here.
                if ("CD004028".equals(error)
                        || "CD004007".equals(error)) {
                    dispatchLoginOut(AccountBinder.this);
                }
            }

            @Override
            public void onGetUserJson(String json) throws RemoteException {
                // The JSON is parsed before anything is forwarded. If parsing fails or json2Bean
                // yields null, the user is not saved, the caller is not told and no broadcast
                // happens.
                UserBean userBean = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    userBean = UserBean.json2Bean(jsonObject);
                } catch (JSONException e) {
                    Logger.error("AccountBinder", e, "onGetUserJson");
                }
                if (userBean != null) {
                    ((UserManager2) cache).saveUser(userBean);
                    if (callback != null) {
                        callback.onGetUserJson(json);
                    }
                    int responseCount = loginResponses.beginBroadcast();
                    Logger.info("AccountBinder", "onGetUserJson 分发数 %s", responseCount);
                    for (int i = 0; i < responseCount; i++) {
                        try {
                            ILoginCallback item = loginResponses.getBroadcastItem(i);
                            item.onGetUserJson(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    loginResponses.finishBroadcast();
                }
            }

            @Override
            public void onGetUserInfo(UserBean userBean) throws RemoteException {
                if (callback != null) {
                    callback.onGetUserInfo(userBean);
                }
                int responseCount = loginResponses.beginBroadcast();
                Logger.info("AccountBinder", "onGetUserInfo 分发数 %s", responseCount);
                for (int i = 0; i < responseCount; i++) {
                    try {
                        ILoginCallback item = loginResponses.getBroadcastItem(i);
                        item.onGetUser(userBean);
                    } catch (Exception e) {
                        Logger.error("AccountBinder", e, "onGetUser");
                    }
                }
                loginResponses.finishBroadcast();
            }
        };
        LoginServiceImpl serviceImpl = (LoginServiceImpl) loginService;
        Token token = ((UserManager2) serviceImpl.userStore).getToken();
        if (token != null && !TextUtils.isEmpty(token.getToken())) {
            StringBuilder url = null;
            HttpHeaders headers = HttpHeaders.create();
            // New API: only the device id is sent in the URL, and the token travels in the "D-T-F"
            // header.
            if (serviceImpl.useNewApi) {
                url = new StringBuilder(CommonUtils.fourthText);
                url.append("cid=");
                String uniqueId = DeviceConfig.uniqueId;
                if (uniqueId == null) {
                    uniqueId = new FileBackedIdProvider().getOrCreateId();
                    Logger.info("Device", StringUtil.concat("uniqueId=", uniqueId));
                    DeviceConfig.uniqueId = uniqueId;
                }
                url.append(uniqueId);
                headers.add("D-T-F", token.getToken());
                Logger.info("LoginServiceImpl", "D-T-F");
            } else {
                // Older API: the package is identified by the Binder calling uid, so this must run
                // on the binder thread of the incoming call, before any hop to another thread.
                int callingUid = Binder.getCallingUid();
                Logger.info("LoginServiceImpl", "calling uid %s", callingUid);
                String callerPackage;
                // Application uids start at 10000; system callers pass their package name
                if (callingUid >= 10000) {
                    callerPackage = serviceImpl.context.getPackageManager().getNameForUid(callingUid);
                } else {
                    callerPackage = packageName;
                }
                // If no package name can be resolved, url stays null. In that case the check below
                // sends no request and no callback is made.
                if (!TextUtils.isEmpty(callerPackage)) {
                    url = new StringBuilder(CommonUtils.fourthText);
                    // The SHA-1 of the caller's signing certificate goes to the server alongside
                    // appKey. For example, a caller that resolves to package com.example.x gives
                    // URL parameters
                    // appKey=…&appSign=<sha1>&packageName=com.example.x&cid=<id>&token=<token>.
                    String appSign = AppSignUtil.getSignSha1(serviceImpl.context, callerPackage);
                    Logger.info("LoginServiceImpl", "packageName %s\n sha1 %s\n appKey %s\n", callerPackage, appSign,
                            appKey);
                    headers.add("Authorization", token.getToken());
                    url.append("appKey=");
                    url.append(appKey);
                    url.append("&appSign=");
                    url.append(appSign);
                    url.append("&packageName=");
                    url.append(callerPackage);
                    url.append("&cid=");
                    String uniqueId = DeviceConfig.uniqueId;
                    if (uniqueId == null) {
                        uniqueId = new FileBackedIdProvider().getOrCreateId();
                        Logger.info("Device", StringUtil.concat("uniqueId=", uniqueId));
                        DeviceConfig.uniqueId = uniqueId;
                    }
                    url.append(uniqueId);
                    url.append("&token=");
                    url.append(token.getToken());
                }
            }
            if (url != null) {
                RequestBuilder builder = new Request.Builder();
                ((Request) builder.request).method = "GET";
                builder.url(url.toString());
                Request request = (Request) builder.request;
                request.headers = headers;
                request.callback = new UserInfoCallback(serviceImpl, userInfoCallback);
                Request built = builder.build();
                Logger.info("LoginServiceImpl", "request %s", built);
                HttpClient.Holder.INSTANCE.enqueue(built);
            }
        } else {
            Logger.warn("LoginServiceImpl", "token is empty");
            try {
                // With no stored token, the caller gets onServerError("token is empty"). That
                // string matches neither logout code, so no logout broadcast follows.
                userInfoCallback.onServerError("token is empty");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getVerificationCode(String email, VerificationCodeListener callback) {
        LoginServiceImpl serviceImpl = (LoginServiceImpl) loginService;
        Logger.info("LoginServiceImpl", "getVerificationCode %s", email);
        RequestBuilder builder = new Request.Builder();
        ((Request) builder.request).method = "GET";
        builder.url(CommonUtils.seventhText + "email=" + Uri.encode(email));
        builder.setEncrypt(true);
        VerificationCodeCallback handler = new VerificationCodeCallback(serviceImpl, callback);
        ((Request) builder.request).callback = handler;
        Request built = builder.build();
        HttpClient.Holder.INSTANCE.enqueue(built);
    }

    @Override
    public Token getCacheToken() {
        Logger.info("AccountBinder", "getCacheToken");
        return ((UserManager2) cache).getToken();
    }

    @Override
    public void getAccountLoginResult(String email, String verifyCode, String appKey, String packageName, LoginListener callback) {
        LoginListener.Stub accountLoginCallback = new LoginListener.Stub() {
            @Override
            public void onLogin(Token token) throws RemoteException {
                ((UserManager2) cache).saveToken(token);
                if (callback != null) {
                    callback.onLogin(token);
                }
                dispatchLogin(AccountBinder.this, token);
            }

            @Override
            public void onGetUserInfo(UserBean userBean) {

            }

            @Override
            public void onGetUserJson(String json) {

            }

            @Override
            public void onServerError(String error) throws RemoteException {
                if (callback != null) {
                    callback.onServerError(error);
                }
            }
        };
        LoginServiceImpl serviceImpl = (LoginServiceImpl) loginService;
        Logger.info("LoginServiceImpl", "getAccountLoginResult %s %s", email, verifyCode);
        int callingUid = Binder.getCallingUid();
        Logger.info("LoginServiceImpl", "calling uid %s", callingUid);
        // The packageName argument is replaced by the uid's package for app callers. It is only
        // kept as given when the caller's uid is below 10000.
        if (callingUid >= 10000) {
            packageName = serviceImpl.context.getPackageManager().getNameForUid(callingUid);
        }
        if (!TextUtils.isEmpty(packageName)) {
            String appSign = AppSignUtil.getSignSha1(serviceImpl.context, packageName);
            Logger.info("LoginServiceImpl", "packageName %s\n sha1 %s\n appKey %s\n", packageName, appSign, appKey);
            HashMap<String, Object> params = new HashMap<>();
            params.put("email", email);
            params.put("verifyCode", verifyCode);
            String uniqueId = DeviceConfig.uniqueId;
            if (uniqueId == null) {
                uniqueId = new FileBackedIdProvider().getOrCreateId();
                Logger.info("Device", StringUtil.concat("uniqueId=", uniqueId));
                DeviceConfig.uniqueId = uniqueId;
            }
            params.put("cid", uniqueId);
            params.put("appKey", appKey);
            params.put("appSign", appSign);
            params.put("packageName", packageName);
            // The supdCode parameter reports whether SystemEnv identifies the host platform, and
            // plat carries the device model string from Build.MODEL.
            params.put("supdCode", SystemEnv.isTopWaySystem() ? "TOPWAY" : "other");
            params.put("plat", Build.MODEL);
            Logger.info("LoginServiceImpl", "login param %s", new JSONObject(params));
            RequestBuilder builder = new Request.Builder();
            ((Request) builder.request).method = "POST";
            builder.url(CommonUtils.eighthText);
            // The same params map is serialized for the log line above and again here for the POST
            // body, so the two always match.
            JSONObject body = new JSONObject(params);
            ((Request) builder.request).body = body;
            builder.setEncrypt(true);
            AccountLoginCallback handler = new AccountLoginCallback(serviceImpl, accountLoginCallback);
            ((Request) builder.request).callback = handler;
            Request built = builder.build();
            HttpClient.Holder.INSTANCE.enqueue(built);
        }
    }

    /**
     * 获取登录二维码
     **/
    @Override
    public void getLoginQRCode(int type, String appKey, String packageName, QrCodeCallback callback) {
        Logger.info("AccountBinder", "getLoginQRCode %s", type);
        LoginServiceImpl serviceImpl = (LoginServiceImpl) loginService;
        if (callback == null) {
            Logger.warn("LoginServiceImpl", "response is null");
        } else {
            int callingUid = Binder.getCallingUid();
            Logger.info("LoginServiceImpl", "calling uid %s", callingUid);
            String callerPackage;
            if (callingUid >= 10000) {
                callerPackage = serviceImpl.context.getPackageManager().getNameForUid(callingUid);
            } else {
                callerPackage = packageName;
            }
            if (!TextUtils.isEmpty(callerPackage)) {
                String appSign = AppSignUtil.getSignSha1(serviceImpl.context, callerPackage);
                Logger.info("LoginServiceImpl", "packageName %s\n sha1 %s\n appKey %s\n", callerPackage, appSign, appKey);
                Context context = serviceImpl.context;
                // This stays null if the reflective lookup throws before the list is created, and
                // then no cardList is sent.
                ArrayList<SimInfo> simInfos = null;
                // Read the active SIM cards through hidden SubscriptionManager APIs
                try {
                    Class<?> subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
                    Method fromMethod = subscriptionManagerClass.getDeclaredMethod("from", Context.class);
                    fromMethod.setAccessible(true);
                    Object subscriptionManager = fromMethod.invoke(null, context);
                    Method listMethod = subscriptionManagerClass.getDeclaredMethod("getActiveSubscriptionInfoList");
                    listMethod.setAccessible(true);
                    // The list is read from the SubscriptionManager instance obtained through
                    // from(Context) above. A null list leaves simInfos null.
                    List<?> subscriptionInfoList = (List<?>) listMethod.invoke(subscriptionManager);
                    Logger.info("SimCardUtil", "mSubscriptionInfoList size %s", subscriptionInfoList);
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (subscriptionInfoList != null) {
                        // The list is created before the loop. If a reflective call throws partway
                        // through, the SIMs already added are still sent. For example, if the
                        // second of two subscriptions fails, the list holds one entry.
                        simInfos = new ArrayList<>();
                        for (int i = 0; i < subscriptionInfoList.size(); i++) {
                            Object subscriptionInfo = subscriptionInfoList.get(i);
                            Method slotMethod = subscriptionInfo.getClass().getDeclaredMethod("getSimSlotIndex");
                            slotMethod.setAccessible(true);
                            int slotIndex = (Integer) slotMethod.invoke(subscriptionInfo);
                            Method iccIdMethod = subscriptionInfo.getClass().getDeclaredMethod("getIccId");
                            iccIdMethod.setAccessible(true);
                            String iccId = (String) iccIdMethod.invoke(subscriptionInfo);
                            Method subscriptionIdMethod = subscriptionInfo.getClass().getDeclaredMethod("getSubscriptionId");
                            subscriptionIdMethod.setAccessible(true);
                            int subscriptionId = (Integer) subscriptionIdMethod.invoke(subscriptionInfo);
                            boolean isDefault = false;
                            // A SIM is marked as the default when its subscription id equals the
                            // one from SubscriptionUtil. Exactly one entry can match for a given
                            // id.
                            if (subscriptionId == SubscriptionUtil.getDefaultSubscriptionId(context).intValue()) {
                                isDefault = true;
                            }
                            Method simStateMethod = TelephonyManager.class.getMethod("getSimState", int.class);
                            simStateMethod.setAccessible(true);
                            // 5 is TelephonyManager.SIM_STATE_READY
                            boolean isReady = ((Integer) simStateMethod.invoke(telephonyManager,
                                    Integer.valueOf(slotIndex))).intValue() == 5;
                            SimInfo simInfo = new SimInfo(iccId, slotIndex, isDefault);
                            simInfo.setOpen(isReady);
                            simInfo.setSubscriptionId(subscriptionId);
                            simInfos.add(simInfo);
                        }
                    }
                    Logger.info("SimCardUtil", "querySimInfo: %s", simInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each SimInfo is turned into JSON through transformJson. An empty but non-null
                // list produces an empty JSON array, and that array is still sent.
                JSONArray cardList;
                if (simInfos != null) {
                    cardList = new JSONArray();
                    for (SimInfo simInfo : simInfos) {
                        cardList.put(simInfo.transformJson());
                    }
                } else {
                    cardList = null;
                }
                HashMap<String, Object> params = new HashMap<>();
                String uniqueId = DeviceConfig.uniqueId;
                if (uniqueId == null) {
                    uniqueId = new FileBackedIdProvider().getOrCreateId();
                    Logger.info("Device", StringUtil.concat("uniqueId=", uniqueId));
                    DeviceConfig.uniqueId = uniqueId;
                }
                params.put("cid", uniqueId);
                // The type argument is only sent to the older API. Under useNewApi it is ignored.
                if (!serviceImpl.useNewApi) {
                    params.put("type", type);
                }
                params.put("appKey", appKey);
                params.put("appSign", appSign);
                params.put("packageName", callerPackage);
                params.put("supdCode", SystemEnv.isTopWaySystem() ? "TOPWAY" : "other");
                params.put("plat", Build.MODEL);
                // The value is width "x" height in pixels, for example "1920x720". If no
                // WindowManager is available, that dimension falls back to -1, so the result can
                // read "-1x-1".
                StringBuilder resolution = new StringBuilder();
                WindowManager windowManager = (WindowManager) serviceImpl.context.getApplicationContext().getSystemService("window");
                int heightPixels = -1;
                int widthPixels;
                if (windowManager != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    widthPixels = metrics.widthPixels;
                } else {
                    widthPixels = -1;
                }
                resolution.append(widthPixels).append("x");
                WindowManager heightWindowManager = (WindowManager) serviceImpl.context.getApplicationContext().getSystemService("window");
                if (heightWindowManager != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    heightWindowManager.getDefaultDisplay().getMetrics(metrics);
                    heightPixels = metrics.heightPixels;
                }
                params.put("resolution", resolution.append(heightPixels).toString());
                // The value of ro.tw.version is read, with "unKnow" as the fallback when it is
                // missing.
                String sysVersion = SystemProperties.get("ro.tw.version", "unKnow");
                if (sysVersion != null) {
                    params.put("sysVersion", sysVersion);
                }
                if (cardList != null) {
                    params.put("cardList", cardList);
                }
                Logger.info("LoginServiceImpl", "getLoginQrCode url %s %s", CommonUtils.firstText, new JSONObject(params));
                RequestBuilder builder = new Request.Builder();
                ((Request) builder.request).method = "POST";
                builder.url(CommonUtils.firstText);
                JSONObject body = new JSONObject(params);
                ((Request) builder.request).body = body;
                builder.setEncrypt(true);
                // The fully qualified name selects the HTTP callback class in app.login rather
                // than the imported QrCodeCallback listener interface, which has the same simple
                // name.
                app.login.QrCodeCallback handler = new app.login.QrCodeCallback(serviceImpl, callback);
                ((Request) builder.request).callback = handler;
                Request built = builder.build();
                HttpClient.Holder.INSTANCE.enqueue(built);
            } else {
                // No request is sent and the callback is never called when the caller's package
                // cannot be resolved.
                Logger.warn("LoginServiceImpl", "Cant not find package name by %s", callingUid);
            }
        }
    }

    /**
     * 保存登录态
     *
     * @param tokenJson 当前账号Token JSON 字符串
     * @param userJson 当前用户信息 JSON 字符串
     **/
    @Override
    public void saveLoginState(String tokenJson, String userJson) {
        // Empty strings skip parsing and pass null for that part, so a token can be saved without
        // a user or the other way round. Any parse or save exception is only printed, and nothing
        // further is done.
        try {
            Token token = null;
            if (!TextUtils.isEmpty(tokenJson)) token = Token.json2Bean(new JSONObject(tokenJson));
            UserBean user = null;
            if (!TextUtils.isEmpty(userJson)) user = UserBean.json2Bean(new JSONObject(userJson));
            ((LoginServiceImpl) loginService).saveAccountIfNewer(user, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tryRequestLoginResult(String code, LoginListener callback) {
        LoginListener.Stub loginResultCallback = new LoginListener.Stub() {
            @Override
            public void onLogin(Token token) throws RemoteException {
                ((UserManager2) cache).saveToken(token);
                if (callback != null) {
                    callback.onLogin(token);
                }
                dispatchLogin(AccountBinder.this, token);
            }

            @Override
            public void onGetUserInfo(UserBean userBean) {

            }

            @Override
            public void onGetUserJson(String json) {

            }

            @Override
            public void onServerError(String error) throws RemoteException {
                if (callback != null) {
                    callback.onServerError(error);
                }
            }
        };
        LoginServiceImpl serviceImpl = (LoginServiceImpl) loginService;
        Logger.info("LoginServiceImpl", "tryRequestLoginResult %s", code);
        // The code is appended after "code=" as given, without encoding, and no token header or
        // device id is added.
        StringBuilder url = new StringBuilder(CommonUtils.thirdText).append("code=").append(code);
        RequestBuilder builder = new Request.Builder();
        ((Request) builder.request).method = "GET";
        builder.url(url.toString());
        LoginResultCallback handler = new LoginResultCallback(serviceImpl, loginResultCallback);
        ((Request) builder.request).callback = handler;
        Request built = builder.build();
        HttpClient.Holder.INSTANCE.enqueue(built);
    }
}
