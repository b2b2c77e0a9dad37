/*
 * Keeps the signed-in account's token and uid and relays account events to registered
 * IUserListener objects on the main thread. get() returns a lazily created single instance. init
 * configures the shared AccountManager: region, client info, which account service component is
 * enabled, endpoint URLs and the login client, to which it hands a wrapped callback. On success
 * that callback loads the stored token and the uid taken from its JWT subject, registers mStub for
 * later events if a client exists, and tells listeners initSuccess. Each later login, refresh or
 * logout event updates mToken and mUid before listeners are called.
 */
package cn.mellator.zt360.library.common.account;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.account.AccountCallbackWrapper;
import app.account.AccountManager;
import app.account.ILoginCallback;

import app.login2.LoginClient;
import app.login2.LoginConfig;
import client.ServiceInitSender;

import cn.mellator.user.account.AccountService;
import cn.mellator.user.account.OsAccountService;
import cn.mellator.user.bean.Token;
import cn.mellator.user.bean.UserBean;
import com.auth0.android.jwt.JWT;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.library.common.helper.ad.AdHelper;

import info.AppClientInfo;
import info.ClientInfo;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import util.Logger;

import app.log.GlobalLogger;

import app.login.LoginOptions;
import app.login.UserManager2;

import support.AutoFitCallbacks;
import util.AutoFitManager;
import app.storage.FileUtils2;
import util.OverseasChecker;

import text.StringUtil;

import app.tracking.Tracker;

import app.tracking.TrackUploader;

import app.util.CommonUtils;

/**
 * 账号的管理类
 */


public final class UserManager {
    public static final Companion Companion = new Companion();

    private final String TAG = UserManager.class.getSimpleName();

    /**
     * Created on the first Companion.get(); every shown access goes through that synchronized
     * method.
     */
    private static UserManager instance;

    /**
     * Raw token string; null after logout or when init found no stored token.
     */
    private String mToken;
    /**
     * The JWT subject of mToken passed through String.valueOf(Object), so a token without a
     * subject gives the four-letter string "null", not a null reference.
     */
    String mUid;
    /**
     * Becomes true in the wrapped init success callback or through setInitState; the error path
     * leaves it unchanged.
     */
    private boolean initState;

    /**
     * AutoFit callbacks registered with the application; registered once across init calls.
     */
    private AutoFitCallbacks autoFitCallbacks;

    /**
     * 账号模块的管理实例
     */
    private final AccountManager accountManager = AccountManager.getInstance();

    /**
     * 监听账号数据变更回调接口
     */
    private final CopyOnWriteArrayList<IUserListener> userlisteners = new CopyOnWriteArrayList<>();

    /**
     * 抛到主线程回调
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public boolean getInitState() {
        return initState;
    }

    /**
     * Off the main thread the loop is posted, so it runs later and also reaches listeners added in
     * the meantime; on the main thread it runs at once.
     */
    private void initSuccess() {
        if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            mHandler.post(() -> {
                for (IUserListener userListener : userlisteners) {
                    userListener.initSuccess();
                }
            });
        } else {
            for (IUserListener userListener : userlisteners) {
                userListener.initSuccess();
            }
        }

    }

    public void setInitState(boolean initState){
        this.initState = initState;
    }

    /**
     * 添加user回调接口
     *
     * @param userListener 回调的接口
     */
    public void addUserListener(IUserListener userListener) {
        GlobalLogger.INSTANCE.info(TAG, "addUserListener %s", userListener);
        // Null is logged first, then ignored.
        if (userListener == null) {
            return;
        }
        // Equal listeners are kept once, so adding the same object twice still gives one callback
        // per event.
        if (!userlisteners.contains(userListener)) {
            userlisteners.add(userListener);
        }
    }

    /**
     * 移除user回调接口
     *
     * @param userListener 回调
     */
    public void removeUserListener(IUserListener userListener) {
        GlobalLogger.INSTANCE.info(TAG, "removeUserListener %s", userListener);
        // Removing null or a listener never added does nothing.
        if (userListener == null) {
            return;
        }
        if (userlisteners.contains(userListener)) {
            userlisteners.remove(userListener);
        }
    }

    /**
     * 登录的回调
     */
    private final ILoginCallback.Stub mStub = new ILoginCallback.Stub() {
        @Override
        public void onLogin(Token token) {
            GlobalLogger.INSTANCE.info(TAG, "onLoginSuccess %s", token);
            // The token is stored before the uid is decoded from it; a null token string fails
            // requireNonNull and a malformed one makes the JWT constructor throw, both before any
            // listener is told.
            setMToken(token.getToken());

            mUid = String.valueOf(new JWT(Objects.requireNonNull(getMToken())).getSubject());
            if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                mHandler.post(() -> {
                    for (IUserListener listener : userlisteners) {
                        listener.onLogin(token);
                    }
                });
            } else {
                for (IUserListener listener : userlisteners) {
                    listener.onLogin(token);
                }
            }
        }

        @Override
        public void onGetUser(UserBean user) {
            Logger.debug(TAG, "onGetUser %s", user);
            if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                mHandler.post(() -> {
                    for (IUserListener listener : userlisteners) {
                        listener.onGetUser(user);
                    }
                });
            } else {
                for (IUserListener listener : userlisteners) {
                    listener.onGetUser(user);
                }
            }
        }

        // The user JSON is ignored; only the UserBean form reaches listeners.
        @Override
        public void onGetUserJson(String userJson) {
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            // Errors are only logged; listeners get no callback for them.
            GlobalLogger.INSTANCE.info(TAG, "onError %s %s", errorCode, errorMsg);
        }

        @Override
        public void onLoginOut() {
            GlobalLogger.INSTANCE.info(TAG, "onLoginOut");
            // Token and uid are cleared before listeners run, so a listener that reads getMToken
            // or getMUid sees null.
            setMToken(null);
            mUid = null;
            if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                mHandler.post(() -> {
                    for (IUserListener listener : userlisteners) {
                        listener.onLoginOut();
                    }
                });
            } else {
                for (IUserListener listener : userlisteners) {
                    listener.onLoginOut();
                }
            }
        }

        @Override
        public void onTokenRefresh(Token token) {
            GlobalLogger.INSTANCE.info(TAG, "onTokenRefresh %s", token);
            // Same update order as onLogin: token, then uid from its subject, then listeners with
            // the new Token object.
            setMToken(token.getToken());
            mUid = String.valueOf(new JWT(Objects.requireNonNull(getMToken())).getSubject());
            if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                mHandler.post(() -> {
                    for (IUserListener listener : userlisteners) {
                        listener.onTokenRefresh(token);
                    }
                });
            } else {
                for (IUserListener listener : userlisteners) {
                    listener.onTokenRefresh(token);
                }
            }
        }
    };

    /**
     * Private so the only instance comes from Companion.get().
     */
    private UserManager() {

    }

    public void init(Application application) {
        // Same as init with no caller callback; success and failure are then seen only through
        // listeners and logs.
        init(application, null);
    }

    public void init(Application application, final AccountManager.LoginCallback initListener) {
        // The login server is the API base plus "/panoramic/api"; with base B it is B +
        // "/panoramic/api".
        String serverUrl = Constant.Api.API_SERVER_URL + "/panoramic/api";
        LoginOptions.LoginOptionsBuilder optionsBuilder = new LoginOptions.LoginOptionsBuilder();
        optionsBuilder.server = serverUrl;
        optionsBuilder.sandbox = false;
        optionsBuilder.tokenTest = 0;
        optionsBuilder.adMgr = AdHelper.getInstance().getAdMgr();
        optionsBuilder.clientName = "YOUR_CLIENT_ID";
        LoginOptions loginOptions = new LoginOptions(optionsBuilder);
        String platform = Constant.Api.QUAMEDEX_ACCOUNT_KEY;
        // Wraps the caller's callback so account state and listeners are updated first; on
        // success, listeners get initSuccess before initListener.success().
        AccountManager.LoginCallback wrappedCB = new AccountManager.LoginCallback() {
            @Override
            public void success() {
                GlobalLogger.INSTANCE.info(TAG, "account init success");
                setInitState(true);
                Token token = accountManager.getToken();
                setMToken(token == null ? null : token.getToken());
                // An empty or null token leaves mUid as it was rather than clearing it.
                if (!TextUtils.isEmpty(getMToken()))
                    mUid = String.valueOf(new JWT(getMToken()).getSubject());
                // mStub is registered only when a client exists, so without one later login,
                // refresh and logout events do not reach this class.
                if (accountManager.hasClient()) {
                    accountManager.tokenStore.addLoginListener(mStub);
                }
                initSuccess();
                if (initListener != null) {
                    initListener.success();
                }
            }

            @Override
            public void error(String errorCode, String errorMsg) {
                // Failure is logged and forwarded to initListener only; initState and listeners
                // are untouched.
                CommonUtils.logError(TAG, "account init error %s %s", errorCode, errorMsg);
                if (initListener != null) {
                    initListener.error(errorCode, errorMsg);
                }
            }
        };
        // An already initialized manager gets the success path at once, and the rest of init still
        // runs after it.
        if (accountManager.initialized) {
            wrappedCB.success();
        }
        int optionRegion = loginOptions.region;
        // Any non-negative option region maps to 1 if it is 1 and to 0 otherwise, so 2 becomes 0;
        // a negative one leaves OverseasChecker.region as it was.
        if (optionRegion >= 0) {
            OverseasChecker.region = optionRegion == 1 ? 1 : 0;
        }
        accountManager.application = application;
        AutoFitManager autoFitManager = AutoFitManager.getInstance();
        // The field check means repeated init calls register the component callbacks on the
        // application only once, while autoFitManager.init runs on every call.
        if (autoFitCallbacks == null) {
            autoFitCallbacks = new AutoFitCallbacks(autoFitManager, application);
            application.registerComponentCallbacks(autoFitCallbacks);
        }
        autoFitManager.init(application);
        boolean overseas = OverseasChecker.isOverseas(application);
        accountManager.clientInfo = null;
        String packageName = application.getPackageName();
        // Client info is rebuilt on every init from the package name and the overseas flag read
        // just above.
        accountManager.clientInfo = new AppClientInfo(application, packageName, overseas);
        // Both domain fields start from the options' domain; a null domain throws here, before any
        // component, broadcast or URL is changed.
        String domainName = accountManager.domainName = loginOptions.domainName;
        accountManager.osDomainName = domainName;
        if (domainName == null) {
            throw new IllegalArgumentException("domainName must have");
        }
        // With sandbox set to false above, these file overrides do not apply and osDomainName
        // stays the configured server.
        if (loginOptions.sandbox) {
            Logger.enabled = Boolean.parseBoolean(FileUtils2.getValue("LOG", "false"));
            accountManager.domainName = FileUtils2.getValue("DOMAIN_NAME", accountManager.domainName);
            accountManager.osDomainName = FileUtils2.getValue("OS_DOMAIN_NAME", accountManager.osDomainName);
        }
        // 只保留与当前区域对应的账号服务
        ComponentName disabledService;
        ComponentName enabledService;
        // Exactly one of the two account services is left enabled for the region; DONT_KILL_APP
        // keeps the process running while the settings change.
        if (OverseasChecker.isOverseas(application)) {
            disabledService = new ComponentName(application, AccountService.class);
            enabledService = new ComponentName(application, OsAccountService.class);
        } else {
            disabledService = new ComponentName(application, OsAccountService.class);
            enabledService = new ComponentName(application, AccountService.class);
        }
        Logger.debug("AccountManager", "disableTargetService %s", disabledService);
        Logger.debug("AccountManager", "enableTargetService %s", enabledService);
        application.getPackageManager().setComponentEnabledSetting(disabledService,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        application.getPackageManager().setComponentEnabledSetting(enabledService,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        ServiceInitSender serviceInitSender = ServiceInitSender.getInstance(accountManager.application);
        Logger.debug("ServiceInitBroadcast", "broadcastServiceInit");
        // Broadcasts the account service init action carrying this app's package name.
        Intent intent = new Intent("cn.mellator.account.SERVICE_INIT");
        intent.putExtra("packageName", serviceInitSender.context.getPackageName());
        serviceInitSender.context.sendBroadcast(intent);
        int region = OverseasChecker.region;
        // Region must be set by now; -1 throws before UserManager2 or the tracker uploader is
        // created.
        if (region == -1) {
            throw new IllegalArgumentException("region must init first");
        }
        UserManager2 userManager2 = UserManager2.getInstance(application, region);
        Tracker tracker = Tracker.Holder.INSTANCE;
        int trackRegion = OverseasChecker.region;
        if (trackRegion == -1) {
            throw new IllegalArgumentException("region must init first");
        }
        // The tracker uploads through the region-specific UserManager2.
        tracker.uploader = new TrackUploader(userManager2, trackRegion);
        accountManager.overseas = overseas;
        String domain;
        boolean osApi;
        // Overseas mode uses osDomainName, the configured server unless the sandbox file names
        // another.
        if (overseas) {
            // An empty overseas domain throws just as an empty domestic one does, so no URL is
            // built from it.
            domain = accountManager.osDomainName;
            if (TextUtils.isEmpty(domain)) {
                throw new IllegalArgumentException("domainName must have");
            }
            osApi = true;
        } else {
            domain = accountManager.domainName;
            if (TextUtils.isEmpty(domain)) {
                throw new IllegalArgumentException("domainName must have");
            }
            osApi = false;
        }
        // Overseas and domestic servers use different paths; the statistics URL (sixth) is null
        // overseas, the verify-code URL (seventh) is null domestically, and login (eighth) uses
        // the same path for both. Example:
        // domain D gives D + "/account/car/getQrcode" domestically.
        CommonUtils.firstText = osApi ? StringUtil.concat(domain, "/account/car/qrcode") : StringUtil.concat(domain, "/account/car/getQrcode");
        CommonUtils.secondText = osApi ? StringUtil.concat(domain, "/account/base/refreshtoken?") : StringUtil.concat(domain, "/account/car/refreshtoken?");
        CommonUtils.thirdText = osApi ? StringUtil.concat(domain, "/account/car/polling?") : StringUtil.concat(domain, "/account/car/loginPolling?");
        CommonUtils.fourthText = osApi ? StringUtil.concat(domain, "/account/car/userinfo?") : StringUtil.concat(domain, "/account/user/queryUserInfo?");
        CommonUtils.fifthText = osApi ? StringUtil.concat(domain, "/account/car/loginout?") : StringUtil.concat(domain, "/account/car/loginOut?");
        CommonUtils.sixthText = osApi ? null : StringUtil.concat(domain, "/accountStatistics/accountUserStatistics");
        CommonUtils.seventhText = osApi ? StringUtil.concat(domain, "/account/car/verifycode?") : null;
        CommonUtils.eighthText = osApi ? StringUtil.concat(domain, "/account/car/login") : StringUtil.concat(domain, "/account/car/login");
        Log.i("AccountManager",
                new StringBuilder("LOG ").append(Logger.enabled).append(" DOMAIN ").append(accountManager.domainName)
                .append(" OS_DOMAIN ").append(accountManager.osDomainName).toString());
        // The login client is created only once; later init calls reuse it with the overseas flag
        // and account key of the first call, though the account key is set again below.
        if (accountManager.tokenStore == null) {
            LoginConfig loginConfig = new LoginConfig();
            ClientInfo clientInfo = accountManager.clientInfo;
            accountManager.tokenStore = new LoginClient(application, overseas, loginConfig, tracker, platform);
        }
        accountManager.options = loginOptions;
        LoginClient client = accountManager.tokenStore;
        // The wrapped callback, bound to the manager, is left as the client's pending callback;
        // init itself does not wait for or call it apart from the already-initialized case.
        AccountCallbackWrapper callbackWrapper = new AccountCallbackWrapper(accountManager, wrappedCB);
        client.config.accountKey = platform;
        client.pendingCallback = callbackWrapper;
    }

    public String getMToken() {
        return mToken;
    }

    public void setMToken(String mToken) {
        this.mToken = mToken;
    }

    public String getMUid() {
        return mUid;
    }

    /**
     * Returns the live list, so a caller adding to it directly bypasses the null and duplicate
     * checks of addUserListener.
     */
    public CopyOnWriteArrayList<IUserListener> getUserlisteners() {
        return userlisteners;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public Handler getMHandler() {
        return mHandler;
    }

    public String getTAG() {
        return TAG;
    }

    /**
     * The shared instance, for callers that write {@code UserManager.get()}; same as
     * {@code Companion.get()}.
     */
    public static UserManager get() {
        return Companion.get();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Not synchronized itself; in the shown code it is reached only through the synchronized
         * get(), which locks the Companion class.
         */
        private static UserManager getInstance() {
            if (instance == null) instance = new UserManager();
            return instance;
        }

        /**
         * 获取管理实例
         *
         * @return UserManager
         */
        public static synchronized UserManager get() {
            return getInstance();
        }
    }

}
