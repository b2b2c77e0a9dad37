/*
 * Static d and e logging entry points; the one-argument forms pass the class TAG to the
 * two-argument forms.
 */
package cn.mellator.zt360.module.shop.helper.log;

public class LogHelper {
    public static final String TAG = "LogHelper";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }
}
