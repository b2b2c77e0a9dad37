/*
 * Runs the account binder service when OverseasChecker reports the device as not overseas.
 * onCreate checks the region first and, on an overseas device, stops and disables its own
 * component with both fields left null. Otherwise it builds the shared token store and a
 * LoginServiceImpl, which onBind wraps in a new AccountBinder for each bind. onDestroy unbinds the
 * message service only if the login service was built.
 */
package cn.mellator.user.account;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import app.login.AccountBinder;
import app.login.LoginService;
import app.login.LoginServiceImpl;
import app.login.TokenCache;
import app.login.UserManager2;

import util.OverseasChecker;

import util.Logger;

public class AccountService extends Service {

    private static final String TAG = "AccountService";

    private TokenCache mUserMgr;
    private LoginService mLoginModel;

    /**
     * 当前设备是境外设备，自己禁用
     */
    private void disableSelf() {
        // Disabling the component keeps the system from starting or binding it again until it is
        // re-enabled, and DONT_KILL_APP leaves the process running.
        stopSelf();
        ComponentName componentName = new ComponentName(this, AccountService.class);
        getPackageManager().setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(TAG, "onBind " + intent);
        // Both fields are null after the overseas branch of onCreate, so the binding client
        // receives no binder.
        if (mUserMgr == null || mLoginModel == null) return null;
        return new AccountBinder(mUserMgr, mLoginModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        boolean overseas = OverseasChecker.isOverseas(this);
        Logger.debug(TAG, "onCreate is overseas %s", overseas);
        if (overseas) {
            disableSelf();
            return;
        }
        // OsAccountService passes 1 and true in these two calls.
        mUserMgr = UserManager2.getInstance(this, 0);
        LoginServiceImpl loginService = new LoginServiceImpl(this, false, mUserMgr);
        mLoginModel = loginService;
        loginService.tokenSender.context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
        if (mLoginModel != null) {
            ((LoginServiceImpl) mLoginModel).unbindMessageService();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.info(TAG, "onUnbind");
        // Returning true makes the system call onRebind rather than onBind when a client binds
        // after all clients have unbound.
        return true;
    }
}
