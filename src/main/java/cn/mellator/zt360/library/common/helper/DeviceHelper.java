/*
 * Answers questions about the device: vendor and ROM (from Build fields and system properties),
 * region, picture-in-picture and three-display support, tablet size, overlay permission and
 * watermark support. The static initializer reads the MIUI and Flyme version names once by
 * reflection on android.os.SystemProperties and lowercases them; the isMIUI*, isFlyme and isMeizu
 * checks then share these values. Several answers are cached in unsynchronized static fields after
 * the first call (GMS version, PiP support, tablet flag, system version date). Later calls return
 * that first result even when it came from a failed lookup.
 */
package cn.mellator.zt360.library.common.helper;

import app.log.GlobalLogger;
import app.util.CommonUtils;

import android.annotation.TargetApi;
import android.app.ActivityTaskManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.quamedex.bases.system.SystemProperties;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备工具帮助类
 */
public class DeviceHelper {

    private static int systemVersionDate;
    private static final String[] MEIZUBOARD = {"m9", "M9", "mx", "MX"};

    private static final String TAG = "DeviceHelper";
    /**
     * Lowercased once at class load, so the contains() checks below are case-insensitive substring
     * matches; for example, a brand of "HONOR" satisfies isHuawei.
     */
    private static final String BRAND = android.os.Build.BRAND.toLowerCase();
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_FLYME_VERSION_NAME = "ro.build.display.id";

    private static final String ESSENTIAL = "essential";
    private static final String ZUKZ1 = "zuk z1";
    private static final String ZTEC2016 = "zte c2016";
    private static final String FLYME = "flyme";

    private static boolean isGetGmsVersion;
    private static String sGmsVersion;
    private static String sMiuiVersionName;
    private static String sFlymeVersionName;
    private static boolean sIsTabletChecked = false;
    private static boolean sIsTabletValue = false;

    static {
        Properties prop = new Properties();
        try {
            Class<?> clsSystemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = clsSystemProperties.getDeclaredMethod("get", String.class);
            sMiuiVersionName = getLowerCaseName(prop, getMethod, KEY_MIUI_VERSION_NAME);
            sFlymeVersionName = getLowerCaseName(prop, getMethod, KEY_FLYME_VERSION_NAME);
        } catch (Exception e) {
            CommonUtils.logError(TAG, "read SystemProperties error", e);
        }
    }

    /**
     * Returns the lowercased value, or null when the reflective call throws. SystemProperties.get
     * returns an empty string for unset keys, and isMIUI and isFlyme treat that as absent through
     * TextUtils.isEmpty.
     */
    private static String getLowerCaseName(Properties prop, Method getMethod,
                                           String key) {
        String name = prop.getProperty(key);
        if (name == null) {
            try {
                name = (String) getMethod.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        if (name != null) {
            name = name.toLowerCase();
        }
        return name;
    }

    /**
     * Compares Build.BOARD exactly and case-sensitively, which is why MEIZUBOARD lists both upper-
     * and lower-case forms.
     */
    private static boolean isPhone(String[] boards) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String brd : boards) {
            if (board.equals(brd)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEssentialPhone() {
        return BRAND.contains(ESSENTIAL);
    }

    public static boolean isVivo() {
        return BRAND.contains("vivo") || BRAND.contains("bbk");
    }

    public static boolean isHuawei() {
        return BRAND.contains("huawei") || BRAND.contains("honor");
    }


    /**
     * 是否是魅族手机
     *
     * @return 是 or not
     */
    public static boolean isMeizu() {
        return isPhone(MEIZUBOARD) || isFlyme();
    }

    public static boolean isOppo() {
        return BRAND.contains("oppo");
    }

    /**
     * 是否是 MIUI 系统
     */
    public static boolean isMIUI() {
        // Any non-empty MIUI version name counts, whatever its value.
        return !TextUtils.isEmpty(sMiuiVersionName);
    }

    public static boolean isMIUIV5() {
        // The stored name is lowercased, so a ROM reporting "V5" matches "v5".
        return "v5".equals(sMiuiVersionName);
    }

    public static boolean isMIUIV6() {
        return "v6".equals(sMiuiVersionName);
    }

    public static boolean isMIUIV7() {
        return "v7".equals(sMiuiVersionName);
    }

    public static boolean isMIUIV8() {
        return "v8".equals(sMiuiVersionName);
    }

    public static boolean isMIUIV9() {
        return "v9".equals(sMiuiVersionName);
    }

    /**
     * 是否是国内版本：系统语言为中文（中国）且没有 GMS 版本号
     *
     * @return 是否是国内版本
     */
    public static boolean isMainLandDevice() {
        // Both parts must hold. Language must be zh with country exactly CN, so zh_TW and zh_HK
        // count as outside the mainland, and the GMS version must be empty.
        Locale locale = LanguageUtils.getSystemLanguage();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        boolean isLanguageCN = "zh".equals(language) && "CN".equals(country);
        return TextUtils.isEmpty(getGmsVersion()) && isLanguageCN;
    }

    public static String getGmsVersion() {
        // The property is read only on the first call; later calls log and return whatever that
        // first read produced.
        if (!isGetGmsVersion) {
            sGmsVersion = SystemProperties.get("ro.com.google.gmsversion");
        }
        GlobalLogger.INSTANCE.info(TAG, "gms version " + sGmsVersion);
        isGetGmsVersion = true;
        return sGmsVersion;
    }

    public static boolean isFlymeLowerThan(int major, int minor, int revision) {
        boolean myFlyme = false;
        try {
            if (sFlymeVersionName == null || sFlymeVersionName.equals("")) {
                myFlyme = false;
            } else {
                // Finds the first run of three dot-separated numbers whose last part is a single
                // digit. For example, "flyme 6.2.0a" yields "6.2.0" and "6.2.10" yields "6.2.1",
                // so the split always has three parts.
                Pattern pattern = Pattern.compile("(\\d+\\.){2}\\d");
                Matcher matcher = pattern.matcher(sFlymeVersionName);
                if (matcher.find()) {
                    String versionNumber = matcher.group();
                    if (versionNumber.length() > 0) {
                        String[] versions = versionNumber.split("\\.");
                        if (versions.length >= 1) {
                            // Each part is tested on its own, and any smaller part sets the
                            // result. Example: major 7 and minor 3 against 8.1.0 give true,
                            // because 1 < 3 even though 8 ≥ 7.
                            if (Integer.parseInt(versions[0]) < major) {
                                myFlyme = true;
                            }
                        }
                        if (versions.length >= 2) {
                            if (minor > 0) {
                                if (Integer.parseInt(versions[1]) < minor) {
                                    myFlyme = true;
                                }
                            }
                        }
                        if (versions.length >= 3) {
                            if (revision > 0) {
                                if (Integer.parseInt(versions[2]) < revision) {
                                    myFlyme = true;
                                }
                            }
                        }
                    } else {
                        myFlyme = false;
                    }
                } else {
                    myFlyme = false;
                }
            }

        } catch (Throwable ignored) {
        }
        // The version result counts only on a Meizu board or a Flyme display id. A
        // NumberFormatException, for example from a digit run beyond int range, is swallowed and
        // keeps whatever the earlier parts set.
        return isMeizu() && myFlyme;
    }

    public static boolean isFlymeLowerThan(int major) {
        // Passing 0 for minor and revision makes only the major number count.
        return isFlymeLowerThan(major, 0, 0);
    }

    public static boolean isFlyme() {
        return !TextUtils.isEmpty(sFlymeVersionName) && sFlymeVersionName.contains(FLYME);
    }

    private static boolean isReflectPip = false;
    private static boolean isSystemSupport360Pip = false;

    /**
     * 系统是否支持画中画
     */
    public static boolean systemSupportPictureInPicture(Context context) {
        // After the first attempt the answer is cached, whether it succeeded or failed. A null
        // context returns false without caching, so a later call with a context still tries.
        if (isReflectPip) {
            return isSystemSupport360Pip;
        }
        if (context == null) {
            return false;
        }
        try {
            // Calls supportCustomPip by reflection on the activity_task service. Where that method
            // does not exist, the throw is logged and the flag stays false.
            ActivityTaskManager manager = (ActivityTaskManager) context.getSystemService("activity_task");
            Object obj = ReflectUtils.reflect(manager).method("supportCustomPip").get();
            GlobalLogger.INSTANCE.info("supportCustomPip", "supportCustomPip " + obj);
            isSystemSupport360Pip = (boolean) obj;
        } catch (Throwable e) {
            CommonUtils.logException("supportCustomPip", e);
        }
        isReflectPip = true;
        return isSystemSupport360Pip;
    }

    /**
     * 是否是三屏
     */
    public static boolean systemIsThreeDisplays() {
        // The default is "-1", so only an explicit "1" enables three-display mode.
        return "1".equals(SystemProperties.get("persist.tw.forcepip", "-1"));
    }

    /**
     * 是否在一屏三显窗口上
     */
    public static boolean appInThreeDisplaysWindow() {
        GlobalLogger.INSTANCE.info(TAG, "是否在一屏三显窗口上 " + SystemProperties.get("sys.tw.forcepip", "-1"));
        // All three must hold: the persistent mode is on, the runtime sys.tw.forcepip property is
        // also "1", and the app is in the foreground.
        return systemIsThreeDisplays() && "1".equals(SystemProperties.get("sys.tw.forcepip", "-1"))
                && AppUtils.isAppForeground();
    }

    /**
     * 是否是平板
     */
    public static boolean isTablet(Context context) {
        // Cached after the first call, so any context passed later is ignored. The first call
        // needs a non-null context because _isTablet dereferences it.
        if (sIsTabletChecked) {
            return sIsTabletValue;
        }
        sIsTabletValue = _isTablet(context);
        sIsTabletChecked = true;
        return sIsTabletValue;
    }

    private static boolean _isTablet(Context context) {
        // The masked size bits are compared numerically, so large and xlarge screens count as
        // tablets and small and normal screens do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isZTKC2016() {
        String model = Build.MODEL;
        if (model != null) {
            model = model.toLowerCase();
            return model.contains(ZTEC2016);
        }
        return false;
    }

    public static boolean isZUKZ1() {
        String model = Build.MODEL;
        if (model != null) {
            model = model.toLowerCase();
            return model.contains(ZUKZ1);
        }
        return false;
    }


    public static boolean isXiaomi() {
        return Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkOp(Context context, int op) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class c = manager.getClass();
            Class[] arrClass = new Class[3];
            arrClass[0] = int.class;
            arrClass[1] = int.class;
            arrClass[2] = String.class;
            Method method = c.getDeclaredMethod("checkOp", arrClass);
            Object object = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            int result = (int) object;
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isFloatWindowOpAllowed(Context context) {
        return checkOp(context, 24);
    }

    public static int getSystemVersionDate() {
        try {
            // Expects a second underscore-separated field that starts with digits; for example,
            // "x_20221215.1" gives 20221215. Returns -1 when the property is empty, has no
            // underscore, or the text before the first dot is not an int.
            String date = SystemProperties.get("ro.tw.version");
            if (!TextUtils.isEmpty(date)) {
                String[] split = date.split("_");
                if (split.length > 1) {
                    String[] split1 = split[1].split("\\.");
                    int i = Integer.parseInt(split1[0]);
                    GlobalLogger.INSTANCE.info("SystemVersion", i + "");
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static Boolean supportWaterMarker() {
        String product = Build.MODEL;
        if ("s9863a1h10_Natv".equals(product)) {
            // Zero means not yet read. A failed read stores -1, which is non-zero, so it is not
            // retried. Example: 20221215 >= 20221100 gives true.
            if (systemVersionDate == 0) {
                systemVersionDate = getSystemVersionDate();
            }
            return systemVersionDate >= 20221100;
        } else if ("ums512_1h10_Natv".equals(product) ||
                "uis7862a_1h10_Natv".equals(product) ||
                "T527".equals(product)) {
            // These models report support whatever their system version.
            return true;
        }
        return false;
    }
}
