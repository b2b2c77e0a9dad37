package util;

import android.content.Context;
import android.text.TextUtils;

import cn.mellator.zt360.library.common.helper.LanguageHelper;

import com.quamedex.bases.system.SystemProperties;

import java.util.Locale;

/**
 * Tells whether the app runs in overseas mode. {@link #region} is 1 for overseas and 0 for the
 * mainland; UserManager sets it from the login options. While it is negative, the first
 * {@link #isOverseas} call decides and stores it: the device counts as mainland only when its
 * locale is zh_CN and it reports no GMS version (the same rule as DeviceHelper.isMainLandDevice).
 */
public final class OverseasChecker {

    /** 1 overseas, 0 mainland, negative not decided yet. */
    public static volatile int region = -1;

    private OverseasChecker() {
    }

    public static boolean isOverseas(Context context) {
        int current = region;
        if (current < 0) {
            current = isMainlandDevice(context) ? 0 : 1;
            region = current;
        }
        return current == 1;
    }

    private static boolean isMainlandDevice(Context context) {
        Locale locale = context != null ? LanguageHelper.INSTANCE.getLocaleList(context) : null;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        boolean chinaLocale = "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
        return chinaLocale && TextUtils.isEmpty(SystemProperties.get("ro.com.google.gmsversion"));
    }
}
