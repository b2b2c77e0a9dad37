package cn.mellator.zt360.ui.activity.helper.activation;

import android.Manifest;

import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import com.blankj.utilcode.util.n_2;
import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.q_2;
import com.blankj.utilcode.util.r0_2;
import com.blankj.utilcode.util.z_2;

import java.io.File;

import la.g_2;
import la.h_2;
import la.p_2;

import app.log.GlobalLogger;

import app.util.CommonUtils;

import v.e_2;

public final class ActiveCache {

    private static final String sTag = "ActiveCache";

    public static final ActiveCache INSTANCE = new ActiveCache();

    private static boolean cacheActive = false;

    private final static String solt = "ACTIVATION_SALT_PLACEHOLDER";

    private static final File pathActiveFile = new File("/sdcard/.zt");

    private ActiveCache() {
    }

    private String activeMD5() {
        String deviceId = DeviceHelper.getDeviceId();
        byte[] activeBytes;
        if (deviceId == null) {
            activeBytes = (solt).getBytes();
        } else {
            activeBytes = (deviceId + solt).getBytes();
        }
        return n_2.b(o_2.a(activeBytes));
    }

    public void enable() {
        DVRPreference.getInstance(r0_2.a()).setActive(true);
        boolean per = z_2.a(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!per) {
            GlobalLogger.INSTANCE.debug(sTag, "enable, no read or write permission.");
            return;
        }
        try {
            String md5 = activeMD5();
            q_2.f(pathActiveFile);
            g_2 fileWriter = p_2.a(p_2.g(pathActiveFile, false,1,null));
            // the writer is closed with the failure (if any) passed as its cause
            Throwable cause = null;
            try {
                fileWriter.O(md5);
                fileWriter.flush();
            } catch (Throwable e) {
                cause = e;
                throw e;
            } finally {
                e_2.h(fileWriter, cause);
            }
        } catch (Exception e) {
            CommonUtils.logException(sTag,e);
        }
        cacheActive = true;
    }

    public boolean isActive() {
        boolean per = z_2.a(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!per) {
            GlobalLogger.INSTANCE.debug(sTag, "isActive, no read or write permission.");
            return false;
        }
        if (cacheActive) {
            return true;
        }
        if (!q_2.p(pathActiveFile)) {
            return false;
        }
        String md5 = activeMD5();
        h_2 fis = p_2.b(p_2.h(pathActiveFile));
        String target;
        Throwable cause = null;
        try {
            target = fis.z();
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            e_2.h(fis, cause);
        }
        boolean cEmpty = target == null || p9.g_2.v(target);
        if (cEmpty) {
            return false;
        } else {
            return p9.g_2.u(target, md5, true);
        }
    }

}
