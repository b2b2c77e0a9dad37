/*
 * SystemEnv is checked on both platform paths. By default it reports a head unit, whose detail,
 * desktop-window support, ACC state and radio control come from SystemProperties and from the
 * commands TWUtil holds. plainDevice installs a provider through EnvHolder so that the same calls
 * fall back to Build values and refuse the radio. The provider and TWUtil's last command per id
 * are static, so reset must run after every test or they carry over into the next one.
 */
package com.quamedex.bases.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.tw.john.TWUtil;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quamedex.bases.system.tw.TwCmd;

import env.EnvHolder;
import order.ControlOrder;

/** The platform: a TopWay head unit (its SDK loads) and a plain Android device (a provider says so). */
@RunWith(RobolectricTestRunner.class)
public class SystemEnvTest {
    @After
    public void reset() {
        // Clearing the provider hands platform detection back to SystemEnv itself.
        EnvHolder.Holder.INSTANCE.config.systemEnvProvider = null;
        // TWUtil keeps the last fed command per id, so feeding ACC on (arg1 1) undoes the off that
        // the first test sends.
        TWUtil.feed(TwCmd.Acc.receiveId, 1, 0, null);
        // feed only posts Messages to main-looper Handlers, and idling delivers them before the
        // next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTopWayUnitReadsItsPropertiesAccAndTakesTheRadioOrder() {
        assertTrue(SystemEnv.isTopWaySystem());
        SystemProperties.INSTANCE.set("ro.tw.version", "TW-7.1");
        assertEquals("TW-7.1", SystemEnv.INSTANCE.platformDetail("hook"));
        assertEquals(Build.MODEL, SystemEnv.INSTANCE.platformName("hook"));
        assertFalse(SystemEnv.INSTANCE.supportDesktopWindow());
        // supportDesktopWindow was false a line earlier and turns true once this property reads
        // "1".
        SystemProperties.INSTANCE.set("persist.tw.forcepip", "1");
        assertTrue(SystemEnv.INSTANCE.supportDesktopWindow());

        assertTrue(SystemEnv.INSTANCE.isAccOn());
        // Feeding arg1 0 means ACC off; the Message reaches its handler only when the looper is
        // idled on the next line.
        TWUtil.feed(TwCmd.Acc.receiveId, 0, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SystemEnv.INSTANCE.isAccOn());
        // With ACC off the unit counts as being in fake shutdown, not as powered down.
        assertTrue(SystemEnv.INSTANCE.isFakeShutdown());

        assertTrue(SystemEnv.INSTANCE.ctrlLocalRadio(ControlOrder.LocalRadio.INSTANCE, true));
    }

    /** The environment of a plain Android device, handed to SystemEnv through EnvHolder (reset it after). */
    public static void plainDevice() {
        CommonAndroidSystem plain = new CommonAndroidSystem();
        // The proxy answers isTopWaySystemInternal with false. Every other call is forwarded to a
        // CommonAndroidSystem by looking up the same name and parameter types on ISystem, so
        // getMethod throws if ISystem lacks the method.
        EnvHolder.Holder.INSTANCE.config.systemEnvProvider = (SystemEnvProvider) () -> (ISystemEnv) Proxy.newProxyInstance(
                ISystemEnv.class.getClassLoader(), new Class<?>[] {ISystemEnv.class},
                (proxy, method, args) -> method.getName().equals("isTopWaySystemInternal") ? false
                        : ISystem.class.getMethod(method.getName(), method.getParameterTypes()).invoke(plain, args));
    }

    @Test
    public void aPlainDeviceGivesTheBuildValuesAndRefusesTheRadio() {
        plainDevice();
        assertFalse(SystemEnv.isTopWaySystem());
        assertEquals(Build.MODEL, SystemEnv.INSTANCE.platformName("hook"));
        assertEquals(Build.DEVICE, SystemEnv.INSTANCE.platformDetail(null));
        assertNull(SystemEnv.INSTANCE.navigationAppSettingsComponent());
        assertTrue(SystemEnv.INSTANCE.isAccOn());
        assertFalse(SystemEnv.INSTANCE.ctrlLocalRadio(ControlOrder.AudioVideo.INSTANCE, false));
    }
}
