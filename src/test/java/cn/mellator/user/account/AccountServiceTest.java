/*
 * Robolectric tests of the overseas account service as other apps bind it. Three tests start the
 * account module through Accounts.start for region 1, then bind OsAccountService and call
 * ILoginService. One test drives the login, QR and refresh callbacks directly. A restart is
 * simulated by clearing UserManager2.instances, so the next getInstance rebuilds its state from
 * storage. After each test, the stored account is cleared and OverseasChecker.region goes back to
 * -1.
 */
package cn.mellator.user.account;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tw.core.model.MessageServiceStandIn;

import app.account.ILoginService;
import app.login.LoginResultCallback;
import app.login.LoginServiceImpl;
import app.login.QrCodeCallback;
import app.login.RefreshTokenCallback;
import app.login.UserManager2;
import app.login.callback.LoginListenerAdapter;
import app.login.callback.TokenCallback;
import cn.mellator.user.bean.Token;
import cn.mellator.user.view.Accounts;
import util.OverseasChecker;

/** The account service as other apps bind it: the cached token, and the account kept across a restart. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void region() {
        // Clears what saveToken or saveLoginState stored, so a later test starts without an
        // account.
        UserManager2.getInstance(app, 1).clearAccount();
        // A negative value means undecided, so the next isOverseas call decides the region again.
        OverseasChecker.region = -1;
    }

    /** Binds the overseas account service as another app does. */
    private ILoginService bind() {
        // The connection callback fills this reference; it stays null if the bind never connects.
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
        // Running the main looper's pending tasks delivers onServiceConnected; without this step,
        // bound would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return ILoginService.Stub.asInterface(bound.get());
    }

    @Test
    public void anotherAppGetsTheCachedToken() throws Exception {
        Accounts.start(app, 1);
        // The token is saved directly through UserManager2, and the bound service must return the
        // same token string.
        Token token = new Token().setToken(Accounts.JWT).setRefreshToken("r").setTokenTime(System.currentTimeMillis());
        UserManager2.getInstance(app, 1).saveToken(token);
        assertEquals(Accounts.JWT, bind().getCacheToken().getToken());
    }

    @Test
    public void tokenAndUserAreRestoredAfterARestart() throws Exception {
        Accounts.start(app, 1);
        long now = System.currentTimeMillis();
        // saveLoginState takes the token and the user as JSON strings, the way another app sends
        // them.
        bind().saveLoginState("{\"token\":\"" + Accounts.JWT + "\",\"refreshToken\":\"r2\",\"tokenTime\":" + now + "}",
                "{\"userName\":\"Driver\"}");
        waitFor("token sent to the TW core", () -> MessageServiceStandIn.received.stream().anyMatch(m ->
                m.what == 1003 && m.obj instanceof Bundle /* a logout's clear notice has none */ && Accounts.JWT.equals(((Token) ((Bundle) m.obj).getParcelable("data")).getToken())));

        UserManager2.instances.clear(); // a new process
        // With the cached managers dropped and a fresh service created, the reads below must come
        // from persisted state.
        Robolectric.buildService(OsAccountService.class).create();
        assertEquals(Accounts.JWT, bind().getCacheToken().getToken());
        // The user name from the saved JSON must survive the restart as well.
        assertEquals("Driver", UserManager2.getInstance(app, 1).getUser().getUserName());
    }

    /** A server reply that is not JSON (a proxy's page) still ends the login, the QR code and the token refresh with a failure. */
    @Test
    public void aReplyThatIsNotJsonEndsTheRequestWithAFailure() {
        LoginServiceImpl service = new LoginServiceImpl(app, true, UserManager2.getInstance(app, 1));
        List<String> heard = new ArrayList<>();
        // Each callback gets "<html>" as its body. heard records which listener methods fire, and
        // the assertion requires only the failure method, exactly once.
        new LoginResultCallback(service, new LoginListenerAdapter() {
            @Override
            public void onLogin(Token token) {
                heard.add("login");
            }

            @Override
            public void onServerError(String error) {
                heard.add("login error");
            }
        }).onSuccess("<html>");
        assertEquals(List.of("login error"), heard);

        // Cleared so each check sees only its own callback's events.
        heard.clear();
        new QrCodeCallback(service, new app.login.callback.QrCodeCallback.Stub() {
            @Override
            public void onQrCode(String qrCode, String code, int expiresIn) {
                heard.add("qr code");
            }

            @Override
            public void onFailure(String message) {
                heard.add("qr failure");
            }
        }).onSuccess("<html>");
        assertEquals(List.of("qr failure"), heard);

        heard.clear();
        new RefreshTokenCallback(service, new TokenCallback.Stub() {
            @Override
            public void onGetToken(Token token) {
                heard.add("token");
            }

            @Override
            public void onGetTokenFailure(String message) {
                heard.add("token failure");
            }
        }).onSuccess("<html>");
        assertEquals(List.of("token failure"), heard);
    }

    /** Another app's newer sign-in without a user drops the old user, also after a restart. */
    @Test
    public void aDroppedUserStaysDroppedAfterARestart() throws Exception {
        UserManager2.instances.clear(); // this process's store, not an earlier test's
        Accounts.start(app, 1);
        long now = System.currentTimeMillis();
        // One binding serves both calls, so both reach the same service.
        ILoginService service = bind();
        service.saveLoginState("{\"token\":\"" + Accounts.JWT + "\",\"refreshToken\":\"r\",\"tokenTime\":" + now + "}",
                "{\"userName\":\"Driver\"}");
        // A tokenTime one millisecond later makes this the newer sign-in, and null carries no
        // user.
        service.saveLoginState("{\"token\":\"" + Accounts.JWT + "\",\"refreshToken\":\"r2\",\"tokenTime\":" + (now + 1) + "}", null);

        UserManager2.instances.clear(); // a new process
        // A fresh manager reads the stored state, which must no longer hold the user.
        assertNull(UserManager2.getInstance(app, 1).getUser());
    }
}
