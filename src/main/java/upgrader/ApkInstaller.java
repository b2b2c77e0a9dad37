/*
 * Opens the system package installer on a downloaded apk and reports whether it could be started.
 * A missing or non-file apk, or any of the caught launch failures, returns false instead of
 * throwing.
 */
package upgrader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import util.Logger;

/**
 * 通过系统安装程序安装 apk（Android 7 以上用 FileProvider 的 content uri）
 */
public final class ApkInstaller {

    public static final String AUTHORITY = "cn.mellator.zt360.fileprovider";
    public static final String MIME_APK = "application/vnd.android.package-archive";

    private ApkInstaller() {
    }

    public static boolean install(File apk) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        Context context = AppHolder.get().application;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is started from the application context, so the intent needs its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            // From Android 7, file uris may not be shared outside the app, so a FileProvider
            // content uri with a read grant is used instead. The authority must match the provider
            // declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, MIME_APK);
            context.startActivity(intent);
            return true;
        } catch (IllegalArgumentException | ActivityNotFoundException | SecurityException e) {
            Logger.error("ApkInstaller", e, "install " + apk);
            return false;
        }
    }
}
