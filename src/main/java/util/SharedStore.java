package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store in the shared preferences file "base_sp", which other code (HideCompanyUtil,
 * UpgradeCheckTask, MessengerService) also reads directly. Putting a null string removes the key.
 */
public final class SharedStore {

    public static final String NAME = "base_sp";

    private SharedStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key, String def) {
        return get(context, key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
