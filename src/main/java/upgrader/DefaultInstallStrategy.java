/*
 * Receives download events for one update dialog and installs the finished package. Progress
 * events are forwarded to the dialog when a context is set. On success the file is checked against
 * the running app, then handed to the context's system installer if there is one, otherwise to
 * ApkInstaller. A refused or failed install shows a toast.
 */
package upgrader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.quamedex.bases.upgrade.impl.universal.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import download.Downloader;
import toast.ToastHelper;
import util.Logger;

/**
 * 下载更新包，把进度转给弹窗；下载完成后检查包名、版本（比当前新）和签名（与当前一致），
 * 通过后交给系统安装（systemInstaller）或 {@link ApkInstaller}，不通过则删除并提示
 */
public class DefaultInstallStrategy implements InstallStrategy, Downloader.DownloadListener {

    private static final String TAG = "DefaultInstallStrategy";

    public UpgradeDialogBase.UpgradeContext upgradeContext;
    public Downloader downloader; // 第一次下载时创建

    @Override
    public boolean install(File apk) {
        Context context = AppHolder.get().application;
        if (!isNewerBuildOfThisApp(context, apk)) {
            Logger.info(TAG, "refused update package %s", apk);
            // A refused package is deleted from disk before returning false.
            apk.delete();
            return false;
        }
        InstallStrategy systemInstaller = upgradeContext != null ? upgradeContext.systemInstaller : null;
        return systemInstaller != null ? systemInstaller.install(apk) : ApkInstaller.install(apk);
    }

    /** apk 与当前应用包名相同、签名相同，且版本号更高 */
    public static boolean isNewerBuildOfThisApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Equal versions are refused too: installed 12 and package 12 returns false.
            if (archive.versionCode <= installed.versionCode) {
                return false;
            }
            Signature[] a = archive.signatures;
            Signature[] b = installed.signatures;
            // Signatures are compared as sets, so their order does not matter, and a package with
            // no signatures is refused.
            return a != null && b != null && a.length > 0
                    && new HashSet<>(Arrays.asList(a)).equals(new HashSet<>(Arrays.asList(b)));
        } catch (Exception e) {
            // Any failure while reading either package's info counts as a refusal.
            Logger.error(TAG, e, "check " + apk);
            return false;
        }
    }

    @Override
    public void onStart() {
        if (upgradeContext != null) {
            upgradeContext.dialog.onDownloadStart();
        }
    }

    @Override
    public void onProgress(long current, long total) {
        if (upgradeContext != null) {
            upgradeContext.dialog.onDownloadProgress(current, total);
        }
    }

    @Override
    public void onSuccess(File file) {
        if (upgradeContext != null) {
            upgradeContext.dialog.onDownloadSuccess(file);
        }
        // The dialog learns of the file before installation, and an install returning false,
        // including a refused package, shows the failure toast.
        if (!install(file)) {
            ToastHelper.show(R.string.upgrade_install_update_package_fail);
        }
    }

    @Override
    public void onFailed(Throwable error) {
        if (upgradeContext != null) {
            upgradeContext.dialog.onDownloadFailed(error);
        }
    }
}
