/*
 * Records and checks device activation as the MD5 hex digest of the device id plus a fixed salt,
 * kept in a hidden file on external storage. enable marks the app preference active, overwrites
 * the file with the digest and sets an in-memory flag. isActive answers from that flag if set,
 * otherwise by comparing the file's text with a freshly computed digest. Both methods need
 * read-external-storage permission. Without it, enable stops after setting the preference and
 * isActive returns false.
 */
package cn.mellator.zt360.ui.activity.helper.activation;

import android.Manifest;

import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import app.log.GlobalLogger;

import app.util.CommonUtils;

import kotlin.io.CloseableKt;

public final class ActiveCache {

    private static final String sTag = "ActiveCache";

    public static final ActiveCache INSTANCE = new ActiveCache();

    /**
     * Shared by all callers and never cleared; once set, isActive skips the file read.
     */
    private static boolean cacheActive = false;

    private final static String solt = "ACTIVATION_SALT_PLACEHOLDER";

    private static final File pathActiveFile = new File("/sdcard/.zt");

    private ActiveCache() {
    }

    /**
     * A 16-byte MD5 gives a 32-character hex string; when the device id is null only the salt is
     * hashed.
     */
    private String activeMD5() {
        String deviceId = DeviceHelper.getDeviceId();
        byte[] activeBytes;
        if (deviceId == null) {
            activeBytes = (solt).getBytes();
        } else {
            activeBytes = (deviceId + solt).getBytes();
        }
        return ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(activeBytes));
    }

    public void enable() {
        DVRPreference.getInstance(Utils.getApp()).setActive(true);
        boolean per = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!per) {
            GlobalLogger.INSTANCE.debug(sTag, "enable, no read or write permission.");
            return;
        }
        try {
            String md5 = activeMD5();
            // Okio.sink opens the file without append, so any earlier content is replaced by the
            // new digest.
            FileUtils.createOrExistsFile(pathActiveFile);
            BufferedSink fileWriter = Okio.buffer(Okio.sink(pathActiveFile));
            // the writer is closed with the failure (if any) passed as its cause
            Throwable cause = null;
            try {
                fileWriter.writeUtf8(md5);
                fileWriter.flush();
            } catch (Throwable e) {
                cause = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(fileWriter, cause);
            }
        } catch (Exception e) {
            CommonUtils.logException(sTag,e);
        }
        // Reached only when permission is granted, whether or not the write succeeded.
        cacheActive = true;
    }

    public boolean isActive() {
        boolean per = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!per) {
            GlobalLogger.INSTANCE.debug(sTag, "isActive, no read or write permission.");
            return false;
        }
        // Checked after the permission test, so a revoked permission makes this false even after
        // enable.
        if (cacheActive) {
            return true;
        }
        if (!FileUtils.isFileExists(pathActiveFile)) {
            return false;
        }
        String md5 = activeMD5();
        String target;
        // A failed open or read reaches the caller unchecked.
        try {
            BufferedSource fis = Okio.buffer(Okio.source(pathActiveFile));
            Throwable cause = null;
            try {
                target = fis.readUtf8();
            } catch (Throwable e) {
                cause = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(fis, cause);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        boolean cEmpty = target == null || kotlin.text.StringsKt.isBlank(target);
        if (cEmpty) {
            return false;
        } else {
            // The whole file must match the digest, ignoring case; extra text such as a trailing
            // newline makes it fail.
            return kotlin.text.StringsKt.equals(target, md5, true);
        }
    }

}
