/*
 * Opens the logout activity from its start method, clicks the logout button and checks both
 * outcomes. With a token saved for account 1, a dialog must show the success title, the stored
 * token must be empty, and four seconds of looper time must finish the screen. With the account
 * cleared, the toast must read the failure string followed by the reason.
 */
package cn.mellator.user.view;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.quamedex.user.R;

import app.login.UserManager2;
import cn.mellator.user.bean.Token;
import util.OverseasChecker;

/** Logout: the success dialog that closes the screen, or the failure toast with the reason. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void region() {
        OverseasChecker.region = -1;
    }

    /**
     * Returns right after the click: the result arrives later and each test waits for its own
     * outcome.
     */
    private LogoutActivity logout() {
        LogoutActivity.start(app);
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.account_logout_btn).performClick();
        return activity;
    }

    @Test
    public void logoutSucceedsAndClosesTheScreen() throws Exception {
        Accounts.start(app, 1);
        UserManager2 account = UserManager2.getInstance(app, 1);
        // Saves Accounts.JWT stamped with the current time, so the logout has a token to send.
        account.saveToken(new Token().setToken(Accounts.JWT).setTokenTime(System.currentTimeMillis()));
        LogoutActivity activity = logout();
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.account_logout_success),
                ((TextView) dialog.findViewById(R.id.account_success_title)).getText().toString());
        // A successful logout must leave the stored token empty, not merely hide the dialog.
        assertTrue(android.text.TextUtils.isEmpty(account.getToken().getToken()));
        // Four seconds of main looper time lets any delayed close run; the screen must then be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutWithoutATokenFails() throws Exception {
        Accounts.start(app, 1);
        UserManager2.getInstance(app, 1).clearAccount();
        logout();
        // The reason is appended directly to the failure string, with no separator.
        String failure = app.getString(R.string.account_logout_failure) + "token is empty";
        waitFor(failure, () -> failure.equals(ShadowToast.getTextOfLatestToast()));
    }
}
