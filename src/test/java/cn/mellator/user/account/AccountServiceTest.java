package cn.mellator.user.account;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tw.core.model.MessageServiceStandIn;

import app.account.ILoginService;
import app.login.UserManager2;
import cn.mellator.user.bean.Token;
import cn.mellator.user.view.Accounts;
import util.OverseasChecker;

/** The account service as other apps bind it: the cached token, and the account kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void region() {
        UserManager2.getInstance(app, 1).clearAccount();
        OverseasChecker.region = -1;
    }

    /** Binds the overseas account service as another app does. */
    private ILoginService bind() {
        AtomicReference<IBinder> bound = new AtomicReference<>();
        app.bindService(new Intent().setClassName(app.getPackageName(), OsAccountService.class.getName()),
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        bound.set(binder);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        return ILoginService.Stub.asInterface(bound.get());
    }

    @Test
    public void anotherAppGetsTheCachedToken() throws Exception {
        Accounts.start(app, 1);
        Token token = new Token().setToken(Accounts.JWT).setRefreshToken("r").setTokenTime(System.currentTimeMillis());
        UserManager2.getInstance(app, 1).saveToken(token);
        assertEquals(Accounts.JWT, bind().getCacheToken().getToken());
    }

    @Test
    public void tokenAndUserAreRestoredAfterARestart() throws Exception {
        Accounts.start(app, 1);
        long now = System.currentTimeMillis();
        bind().saveLoginState("{\"token\":\"" + Accounts.JWT + "\",\"refreshToken\":\"r2\",\"tokenTime\":" + now + "}",
                "{\"userName\":\"Driver\"}");
        waitFor("token sent to the TW core", () -> MessageServiceStandIn.received.stream().anyMatch(m ->
                m.what == 1003 && m.obj instanceof Bundle /* a logout's clear notice has none */ && Accounts.JWT.equals(((Token) ((Bundle) m.obj).getParcelable("data")).getToken())));

        UserManager2.instances.clear(); // a new process
        Robolectric.buildService(OsAccountService.class).create();
        assertEquals(Accounts.JWT, bind().getCacheToken().getToken());
        assertEquals("Driver", UserManager2.getInstance(app, 1).getUser().getUserName());
    }
}
