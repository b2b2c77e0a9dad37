package cn.mellator.user.view;

import static cn.mellator.zt360.Start.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;


import app.account.AccountManager;
import binder.ServiceBinder;
import com.tw.core.model.MessageServiceStandIn;
import cn.mellator.zt360.library.common.account.UserManager;
import backend.Backend;
import util.OverseasChecker;

/** The account module as a process starts it (region, services, client), against the sign-in stand-in. */
public final class Accounts {
    /** A signed-in token as the sign-in server would issue it (a JWT for the subject "driver"). */
    public static final String JWT = "eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiJkcml2ZXIifQ.c2ln";

    private Accounts() {
    }

    /** region 1 overseas, 0 mainland. */
    public static void start(Application application, int region) throws Exception {
        OverseasChecker.region = region;
        Backend.start();
        // init switches the region's account service on, then a new client (as in a new process)
        // binds the service
        UserManager.Companion.get().init(application);
        ComponentName twCore = new ComponentName(ServiceBinder.MESSAGE_SERVICE_PACKAGE, ServiceBinder.MESSAGE_SERVICE);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(twCore),
                twCore, MessageServiceStandIn.binder());
        application.unbindService(AccountManager.getInstance().tokenStore.serviceConnector); // the old process's client
        AccountManager.getInstance().tokenStore = null;
        AccountManager.getInstance().initialized = false;
        UserManager.Companion.get().init(application);
        waitFor("account client connected", () -> AccountManager.getInstance().initialized);
    }

}
