package cn.mellator.zt360.library.common.helper.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.quamedex.bases.system.SystemEnvTest;

import app.device.DeviceConfig;
import env.EnvHolder;
import util.SharedStore;

/** The device id: the same after a restart, on a TopWay unit and on a plain device (kept in a file too). */
@RunWith(RobolectricTestRunner.class)
public class DeviceHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void restart() {
        DeviceConfig.uniqueId = null;
        EnvHolder.Holder.INSTANCE.config.systemEnvProvider = null;
    }

    @Test
    public void aTopWayUnitKeepsItsIdAcrossRestarts() {
        String id = DeviceHelper.getDeviceId();
        assertTrue(id, id.length() >= 16);
        restart();
        assertEquals(id, DeviceHelper.getDeviceId());
    }

    @Test
    public void aPlainDeviceKeepsItsIdInTheStoreAndInTheFile() {
        SystemEnvTest.plainDevice();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String id = DeviceHelper.getDeviceId();
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".stealth/variety/unique-id").isFile());
        restart();
        SystemEnvTest.plainDevice();
        assertEquals(id, DeviceHelper.getDeviceId());

        restart(); // the app's data cleared: the file keeps the id
        app.getSharedPreferences((String) ReflectionHelpers.getStaticField(SharedStore.class, "NAME"), 0).edit().clear().commit();
        SystemEnvTest.plainDevice();
        assertEquals(id, DeviceHelper.getDeviceId());
    }
}
