/*
 * Checks that tyre readings from a bound TPMS service are written into a 24-int array static to
 * AVM. The test routes the bind intent to a test binder, starts TmpsIntentService and waits for
 * its callback to register. It then feeds readings and compares the whole array. The second test
 * starts the service twice and checks that only one callback is registered and that readings still
 * arrive.
 */
package cn.mellator.zt360.service;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.megaview.avm.AVM;
import com.quamedex.tpms.bean.TirePressureBean;
import com.quamedex.tpms.service.TpmsServiceBinder;

import client.TmpsClient;

/** Tyre pressure: readings of the TPMS app reach the renderer's overlay as 24 values, once they settle. */
@RunWith(RobolectricTestRunner.class)
public class TmpsIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds one reading; lowPressure is derived below 180 kPa, so 150 gives true and 230 gives
     * false.
     */
    private static TirePressureBean tyre(int location, int kpa, int celsius, boolean leak) {
        TirePressureBean bean = new TirePressureBean();
        bean.tireLocation = location;
        bean.kpa = kpa;
        bean.temperatureCelsius = celsius;
        bean.airLeakage = leak;
        bean.lowPressure = kpa < 180;
        return bean;
    }

    private static int[] overlay() {
        // The overlay's array is read by reflection from a private static field of AVM.
        return ReflectionHelpers.getStaticField(AVM.class, "sTirePressure");
    }

    private void startService() {
        // onHandleIntent runs on the test thread right after create(), much like the start the
        // service would get from the platform.
        Intent intent = new Intent(app, TmpsIntentService.class);
        Robolectric.buildService(TmpsIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void readingsOfTheFourTyresReachTheOverlay() throws Exception {
        TpmsServiceBinder tpms = new TpmsServiceBinder();
        // Any bind to TmpsClient.ACTION in TmpsClient.PACKAGE reaches the test binder, so readings
        // fed to it arrive as the TPMS app's would.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(TmpsClient.ACTION).setPackage(TmpsClient.PACKAGE),
                new ComponentName(TmpsClient.PACKAGE, "TpmsService"), tpms);
        startService();
        waitFor("the client registers", () -> tpms.callbackCount() == 1);

        tpms.feed(tyre(1, 230, 31, false));
        tpms.feed(tyre(3, 150, 40, true));
        tpms.feed(tyre(5, 999, 99, true)); // no such tyre
        // Layout traced from the readings: indices 0-3 hold pressure for locations 1-4, 4-7
        // temperature, 8-11 the low-pressure flag and 12-15 the leak flag. Tyre 3 at 150 kPa
        // therefore sets 2=150, 6=40, 10=1 and 14=1. Location 5 writes nothing, so every other
        // slot stays 0.
        int[] expected = new int[24];
        expected[0] = 230;
        expected[4] = 31;
        expected[2] = 150;
        expected[6] = 40;
        expected[10] = 1; // tyre 3's pressure alarm
        expected[14] = 1; // and its leak
        waitFor("the overlay shows " + Arrays.toString(expected), () -> Arrays.equals(expected, overlay()));
    }

    @Test
    public void aSecondStartLeavesOneClientRegistered() throws Exception {
        TpmsServiceBinder tpms = new TpmsServiceBinder();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(TmpsClient.ACTION).setPackage(TmpsClient.PACKAGE),
                new ComponentName(TmpsClient.PACKAGE, "TpmsService"), tpms);
        startService();
        waitFor("the client registers", () -> tpms.callbackCount() == 1);

        startService();
        // Gives any second registration time to happen: ten steps of 100 ms main-looper time plus
        // 50 ms of real sleep for work on other threads.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(1, tpms.callbackCount());
        tpms.feed(tyre(2, 210, 25, false));
        // Location 2 maps to index 1, so the pressure 210 shows that the single remaining callback
        // still delivers readings.
        waitFor("the reading reaches the overlay", () -> overlay()[1] == 210);
    }
}
