/*
 * Reads system properties and never returns null for them. Also holds a cached flag that stays
 * null until it is checked.
 */
package util;

import android.content.Context;

import com.quamedex.bases.system.SystemProperties;

/**
 * 系统相关的查询
 */
public final class SystemUtil {

    /** 系统里是否有 android.tw.john.TWUtil，第一次用到时检查，未检查时为 null */
    public static Boolean hasTwUtil;

    private SystemUtil() {
    }

    /** 读取系统属性，没有时为空串 */
    public static String getSystemProperty(Context context, String key) {
        String value = SystemProperties.get(key, "");
        // A null from get is still turned into the empty string, even though the default given is
        // empty.
        return value != null ? value : "";
    }
}
