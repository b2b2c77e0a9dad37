/*
 * Runs the activation check the main screen starts against a local backend, checking which dialogs
 * appear and that the device stays unactivated. Dialogs are picked from Robolectric's shown
 * dialogs by the type of their `BaseDialog` controller. Their context is unwrapped down to the
 * activity, so dialogs of other screens don't match. `refuse` moves the activation dialog to code
 * entry, submits a code and waits for the failure dialog. One test tries retry and then exit. The
 * other turns the network off so the no-network dialog shows instead. After each test, the
 * first-open cache entry and the static recorder singleton are reset.
 */
package cn.mellator.zt360.ui.activity.helper.activation;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.mellator.zt360.R;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.widget.NotWifiConnectView;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.view.ExchangeFailView;
import cn.mellator.zt360.ui.view.SoftwareActiveView;

/** The activation check the main screen starts: the server refuses, so the device stays unactivated. Its link and Activate are tapped where they are drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Start.HEAD_UNIT)
public class DeviceActivationProxyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<RecordActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        // The backend is started once for the whole class, before any screen sends a request.
        backend.Backend.start();
    }

    /**
     * The controller is kept in a field so that `close` can unregister the activity afterwards.
     */
    private RecordActivity open() throws Exception {
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        controller = Robolectric.buildActivity(RecordActivity.class).setup();
        // One second of looper time lets startup tasks run, including the one that begins the
        // activation check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    @After
    public void close() {
        // `controller` is null when `open` never ran or failed before the assignment, so
        // unregistering is skipped then.
        if (controller != null) com.blankj.utilcode.util.BusUtils.unregister(controller.get());
        // the next main screen in this JVM starts cold, with a recorder of its own app, as the other tests expect
        com.blankj.utilcode.util.CacheMemoryUtils.getInstance().remove("isFirstOpen");
        // Nulling the singleton field by reflection makes the next screen create a fresh
        // `RecordManager`.
        ReflectionHelpers.setStaticField(RecordManager.class, "sInstance", null);
    }

    /** The dialog of this controller type showing over the activity, or null. */
    private static Dialog shown(RecordActivity activity, Class<?> type) {
        // `getShownDialogs` keeps dialogs that were later dismissed, so `isShowing` is checked as
        // well. The cast assumes each shown dialog is a `BaseDialog`.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d.getContext()) == activity && type.isInstance(((BaseDialog) d).mController)) return d;
        }
        return null;
    }

    private static Context owner(Context c) {
        // Unwraps `ContextWrapper` layers until it reaches an `Activity` or a non-wrapper context,
        // so a dialog with a themed context still compares equal to the activity. The `Activity`
        // test is needed because an activity is itself a `ContextWrapper`.
        return c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)
                ? owner(((android.content.ContextWrapper) c).getBaseContext()) : c;
    }

    private static Dialog refuse(RecordActivity activity) throws InterruptedException {
        waitFor("the activation dialog", () -> shown(activity, SoftwareActiveView.class) != null);
        Dialog active = shown(activity, SoftwareActiveView.class);
        // Switching the dialog to code entry comes before typing, so the input field is the one in
        // use.
        Start.tap(active.findViewById(R.id.tv_changeActive));
        ((EditText) active.findViewById(R.id.input_active_code_ev)).setText("ZT-KEY-0");
        // Waits until the failure dialog is showing and the activation dialog is gone, so the
        // returned dialog is the live failure dialog.
        Start.tap(active.findViewById(R.id.confirm));
        waitFor("the failure dialog", () -> shown(activity, ExchangeFailView.class) != null
                && shown(activity, SoftwareActiveView.class) == null);
        return shown(activity, ExchangeFailView.class);
    }

    @Test
    public void theServerRefusesAndTheFailureDialogOffersRetryAndExit() throws Exception {
        RecordActivity activity = open();
        // Retry is expected to bring the activation dialog back alone. A second refusal is then
        // driven through to test exit.
        refuse(activity).findViewById(R.id.confirm_exchange_fail).performClick();
        waitFor("retry shows the activation dialog again", () -> shown(activity, SoftwareActiveView.class) != null
                && shown(activity, ExchangeFailView.class) == null);

        refuse(activity).findViewById(R.id.exit__exchange_fail).performClick();
        waitFor("exit sends the app back", () -> shadowOf(activity).isTaskMovedToBack());
        // Both the in-memory cache and the stored preference must still read unactivated after
        // exit.
        assertFalse(ActiveCache.INSTANCE.isActive());
        assertFalse(DVRPreference.getInstance(app).isActive());
    }

    @Test
    public void withoutNetworkTheNoNetworkDialogShows() throws Exception {
        // The network is set inactive before the screen opens, so the startup check already sees
        // no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        RecordActivity activity = open();
        waitFor("the no-network dialog", () -> shown(activity, NotWifiConnectView.class) != null);
        // With no network, the activation dialog must not appear alongside the no-network dialog.
        assertTrue(shown(activity, SoftwareActiveView.class) == null);
        View root = shown(activity, NotWifiConnectView.class).findViewById(android.R.id.content);
        // its close button leaves the main screen
        Button close = findButton(root);
        close.performClick();
        waitFor("close sends the app back", () -> shadowOf(activity).isTaskMovedToBack()
                && shown(activity, NotWifiConnectView.class) == null);
    }

    /**
     * Depth-first search that returns the first `Button` in child order, or null. The test relies
     * on that first button being the close button.
     */
    private static Button findButton(View v) {
        if (v instanceof Button) return (Button) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = findButton(g.getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
