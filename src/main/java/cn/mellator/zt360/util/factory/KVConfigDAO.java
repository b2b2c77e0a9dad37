/*
 * Reads and writes boolean values in another package's exported key-value content provider, using
 * URIs built by KVConfigUri with the type set to boolean.
 */
package cn.mellator.zt360.util.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * kv 操作类
 */
public final class KVConfigDAO {
    private KVConfigDAO() {}
    
    /**
     * Takes the first column of the first row as text. A null cursor or an empty result leaves
     * value null, and parseBoolean turns null or anything other than "true" (in any case) into
     * false.
     */
    public static boolean getBoolean(Context context, String key) {
        KVConfigUri configUri = new KVConfigUri("com.quamedex.variety",  key);
        Uri uri = configUri.queryUri("boolean");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String value = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                value = cursor.getString(0);
            }
            cursor.close();
        }
        return Boolean.parseBoolean(value);
    }
    
    /**
     * Inserts the pair as the _key_ and _value_ columns on the base kv_config URI, without the key
     * in the path. Returns true when the provider returns a row URI.
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        KVConfigUri configUri = new KVConfigUri("com.quamedex.variety");
        Uri.Builder builder = configUri.builder("boolean");
        ContentValues values = new ContentValues();
        values.put("_key_", key);
        values.put("_value_", value);
       return context.getContentResolver().insert(builder.build(), values) != null;
    }
}
