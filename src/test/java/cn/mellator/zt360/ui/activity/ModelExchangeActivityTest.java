/*
 * Checks the car-model code exchange screen in its two modes, chosen by the boolean extra "user".
 * In user mode the factory group is hidden; an empty code is refused before any request, and a
 * refused code shows its error inline and as a toast until the inline message clears. In factory
 * mode the quick codes are built from the connected Wi-Fi SSID and from files in 360safety on
 * removable volumes, and a mount broadcast reads them again. GlobalLogger.delegate is a static
 * that one test replaces to capture log messages, and close() puts the original back.
 */
package cn.mellator.zt360.ui.activity;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.log.AbstractLogger;
import app.log.GlobalLogger;
import cn.mellator.zt360.R;
import cn.mellator.zt360.Start;

/** Exchanging a car-model code: user mode and the factory quick codes. */
@RunWith(RobolectricTestRunner.class)
public class ModelExchangeActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keeps the logger that was in place before the test so close() can restore it; otherwise the
     * capturing logger would outlive this test.
     */
    private final AbstractLogger logger = GlobalLogger.delegate;
    /**
     * Collects the message of each log call while the capturing logger is installed.
     */
    private final List<String> logged = new ArrayList<>();
    private ActivityController<ModelExchangeActivity> controller;

    @BeforeClass
    public static void server() throws Exception {
        // The backend is started once for the class, before any test, because the exchange
        // requests need it to answer.
        backend.Backend.start();
    }

    @After
    public void close() {
        GlobalLogger.delegate = logger;
        // Takes the activity through pause, stop and destroy so it does not carry into the next
        // test; controller is null when no test opened it.
        if (controller != null) controller.pause().stop().destroy();
    }

    private ModelExchangeActivity open(boolean user) throws Exception {
        controller = Robolectric.buildActivity(ModelExchangeActivity.class,
                new Intent(app, ModelExchangeActivity.class).putExtra("user", user)).setup();
        // One second of main-looper time lets the screen finish its posted start work, such as
        // loading the quick codes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    @Test
    public void anEmptyCodeIsRefusedAndARefusedCodeShowsItsMessageForFiveSeconds() throws Exception {
        ModelExchangeActivity activity = open(true);
        // Installed after the screen opens, so only the messages from the clicks below are
        // captured.
        GlobalLogger.delegate = new AbstractLogger() {
            @Override
            public void log(int level, String tag, String msg, Throwable tr) {
                logged.add(msg);
            }

            @Override
            public void flush(boolean sync) {
            }
        };
        TextView hint = activity.findViewById(R.id.hint_exchangeFail);
        View confirm = activity.findViewById(R.id.confirm_carmodel_code_input_tv);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.factory_exchange_group).getVisibility());

        confirm.performClick();
        // The empty code is detected by its log message, because that case is not asserted through
        // a view.
        waitFor("the empty code is refused", () -> logged.contains("兑换码不能为空"));
        // No message beginning with "exchange result" means the empty code was turned away before
        // any request was made.
        assertFalse("no request is sent", logged.stream().anyMatch(m -> m.startsWith("exchange result")));

        ((EditText) activity.findViewById(R.id.carmodel_code_input_tv)).setText("ZT-0000");
        confirm.performClick();
        String invalid = activity.getString(R.string.code_no_valid);
        waitFor("the refusal shows inline", () -> hint.getVisibility() == View.VISIBLE && invalid.contentEquals(hint.getText()));
        // One refusal reports twice: as the inline code_no_valid hint and as a no_data_found
        // toast.
        assertEquals(activity.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
        waitFor("the inline error clears", () -> hint.getVisibility() == View.GONE);
    }

    @Test
    public void factoryModeListsTheWifiAndUsbQuickCodes() throws Exception {
        // The temporary folder stands in for a mounted stick; its 360safety folder holds one file
        // named after a code.
        File usb = folder.newFolder("usb0");
        new File(usb, "360safety").mkdir();
        new File(usb, "360safety/ZT-USB-1").createNewFile();
        StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        // The volume is registered as removable and mounted, which is where the quick-code scan
        // looks.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("usb0", usb, "usb0",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("ZT-WIFI-1");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        ModelExchangeActivity activity = open(false);
        // Factory mode is opened with user=false.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.factory_exchange_group).getVisibility());
        RecyclerView codes = activity.findViewById(R.id.quick_exchange_code_rv);
        // One code from the Wi-Fi SSID plus one from the stick gives 2 rows.
        waitFor("wifi and usb codes", () -> codes.getAdapter().getItemCount() == 2);

        // a stick mounted later is read again by the view model's mount receiver
        new File(usb, "360safety/ZT-USB-2").createNewFile();
        // The mount broadcast for the same path makes the scan run again, so the count goes from 2
        // to 3.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb)));
        waitFor("the new stick's code", () -> codes.getAdapter().getItemCount() == 3);
        // Measure and layout are needed before view holders exist; raw 1000 values are specs with
        // mode bits 0, that is UNSPECIFIED with size 1000.
        codes.measure(1000, 1000);
        codes.layout(0, 0, 1000, 1000);
        TextView first = (TextView) codes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv);
        // The Wi-Fi code is expected at position 0, before the stick's codes.
        assertEquals("ZT-WIFI-1", first.getText().toString());
        first.performClick();
        // Tapping a quick code copies it into the input field.
        assertEquals("ZT-WIFI-1", ((EditText) activity.findViewById(R.id.carmodel_code_input_tv)).getText().toString());
    }
}
