/*
 * Stores a List<String> entity property as JSON text in one column and reads it back with Gson.
 */
package cn.mellator.zt360.library.common.helper.db;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // Null or empty column text becomes a null list; "[\"a\",\"b\"]" becomes a two-element
        // list.
        return TextUtils.isEmpty(databaseValue) ? null : (List<String>) GsonUtils.fromJson(
                databaseValue, new TypeToken<List<String>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // An empty list is written as "[]", which reads back as an empty list, not null.
        return GsonUtils.toJson(entityProperty);
    }
}
