/*
 * Mirrors AccountService with the region test inverted, so it serves only devices that
 * OverseasChecker reports as overseas. onCreate disables the component on any other device and
 * leaves the fields null, so onBind returns null. Otherwise it builds the token store with index 1
 * and a LoginServiceImpl with the flag true, and the binder is built from these two.
 */
package cn.mellator.user.account;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import app.login.AccountBinder;
import app.login.LoginService;
import app.login.LoginServiceImpl;
import app.login.TokenCache;
import app.login.UserManager2;

import util.OverseasChecker;

import util.Logger;

public class OsAccountService extends Service {

    private static final String TAG = "OsAccountService";

    private TokenCache mUserMgr;
    private LoginService mLoginModel;

    /**
     * 当前设备不是境外设备，自己禁用
     */
    private void disableSelf() {
        // DONT_KILL_APP keeps the process alive while this component is switched off.
        stopSelf();
        ComponentName componentName = new ComponentName(this, OsAccountService.class);
        getPackageManager().setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind " + intent);
        if (mUserMgr == null || mLoginModel == null) return null;
        return new AccountBinder(mUserMgr, mLoginModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        boolean overseas = OverseasChecker.isOverseas(this);
        Logger.debug(TAG, "onCreate is overseas %s", overseas);
        // This is the inverse of the test in AccountService, so on any one device at most one of
        // the two services stays enabled.
        if (!overseas) {
            disableSelf();
            return;
        }
        mUserMgr = UserManager2.getInstance(this, 1);
        LoginServiceImpl loginService = new LoginServiceImpl(this, true, mUserMgr);
        mLoginModel = loginService;
        // The context is set on tokenSender only after the LoginServiceImpl constructor returns.
        loginService.tokenSender.context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
        // mLoginModel is null when onCreate returned early, so there is nothing to unbind.
        if (mLoginModel != null) {
            ((LoginServiceImpl) mLoginModel).unbindMessageService();
        }
    }
}
