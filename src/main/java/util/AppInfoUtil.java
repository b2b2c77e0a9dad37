/*
 * Static lookups of the running app's package data through the context and its package manager:
 * the package name, version code, system language, and the label and icon.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * 当前应用的包信息
 */
public final class AppInfoUtil {

    private AppInfoUtil() {
    }

    public static String getPackageName(Context context) {
        // A null context gives null instead of throwing.
        return context != null ? context.getPackageName() : null;
    }

    /** 当前版本号，取不到时为 0 */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is the deprecated int field, which is why the method suppresses
            // deprecation warnings.
            return info.versionCode;
        } catch (Exception e) {
            // Any failure yields 0, including a null context, which throws inside the try, and a
            // package that is not found.
            return 0;
        }
    }

    /** 系统语言，如 "zh" */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static AppInfo getAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(pm);
        // A null label leaves the field null; otherwise the CharSequence is turned into a String.
        appInfo.label = label != null ? label.toString() : null;
        appInfo.icon = info.loadIcon(pm);
        return appInfo;
    }

    public static class AppInfo {
        public String label; // 应用名称
        public Drawable icon; // 应用图标
    }
}
