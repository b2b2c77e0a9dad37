/*
 * Reads and writes typed values in one private SharedPreferences file obtained from the
 * DVRApplication instance, plus a first-launch flag kept in an in-memory cache. Each setter opens
 * a fresh editor and calls apply, so the in-memory value changes at once while the disk write
 * happens later. Typed getters take a caller default, except the one-argument getIntValue, which
 * falls back to 2.
 */
package cn.mellator.zt360.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.mellator.zt360.common.DVRApplication;

import com.blankj.utilcode.util.CacheMemoryUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SharedPreference 工具类，用于App中SP的读取工作
 */
public class SPHelper {

    public static final String MODE_DEBUG = "mode_debug";

    /**
     * Debug模式取值
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DebugMode {
        int DEBUG_1 = 1;
        int DEBUG_2 = 2;
        int DEBUG_3 = 3;
        int DEBUG_4 = 4;
    }

    /**
     * 判断App是否为首次启动
     */
    public static boolean isAppColdBoot() {
        // The first call in a process finds no entry and gets TRUE, then stores FALSE, so every
        // later call returns false until the process restarts.
        Boolean isFirstOpen = CacheMemoryUtils.getInstance().get("isFirstOpen", Boolean.TRUE);
        CacheMemoryUtils.getInstance().put("isFirstOpen", Boolean.FALSE);
        return isFirstOpen;
    }

    /**
     * 设置App版本校验值参数
     *
     * @param value 参数
     */
    public static void setAppVersion(int value) {
        setInt("app_version", value);
    }

    /**
     * 获取App版本参数
     *
     * @return 参数值
     */
    public static int getAppVersion() {
        // -1 means no version has been stored yet.
        return getIntValue("app_version", -1);
    }

    /**
     * 设置Debug模式
     */
    public static void setDebugMode(@DebugMode int value) {
        setInt(MODE_DEBUG, value);
    }

    /**
     * 读取Debug模式
     */
    public static int getDebugMode() {
        // Returns 2, the DEBUG_2 value, when no mode has been stored.
        return getIntValue(MODE_DEBUG);
    }

    public static SharedPreferences getSharedPreferences() {
        // Every read and write goes through this file, so the application instance must exist
        // before any SPHelper call.
        return DVRApplication.getInstance().getSharedPreferences("sp_zt_360", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    public static void setInt(String name, int value) {
        getEditor().putInt(name, value).apply();
    }

    public static int getIntValue(String name) {
        return getSharedPreferences().getInt(name, 2);
    }

    public static int getIntValue(String name, int defValue) {
        return getSharedPreferences().getInt(name, defValue);
    }

    public static void setString(String name, String value) {
        getEditor().putString(name, value).apply();
    }

    public static String getStringValue(String name, String defValue) {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(name, defValue);
    }

    public static boolean getBooleanValue(String name, boolean defValue) {
        return getSharedPreferences().getBoolean(name, defValue);
    }

    public static void setBoolean(String name, boolean value) {
        getEditor().putBoolean(name, value).apply();
    }

    public static void setLong(String name, long value) {
        getEditor().putLong(name, value).apply();
    }

    public static long getLongValue(String name, long defValue) {
        return getSharedPreferences().getLong(name, defValue);
    }
}
