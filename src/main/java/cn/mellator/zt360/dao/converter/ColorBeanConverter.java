package cn.mellator.zt360.dao.converter;

import android.text.TextUtils;

import cn.mellator.zt360.bean.ColorListBean;

import com.blankj.utilcode.util.GsonUtils;

import com.google.gson.reflect.TypeToken;

/**
 * Converts a ColorListBean to and from the string stored in its column, using GsonUtils.toJson to
 * write and GsonUtils.fromJson to read.
 */
public class ColorBeanConverter {

    // Untyped entry points that delegate to the typed overloads below
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((ColorListBean) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public String convertToDatabaseValue(ColorListBean entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }

    public ColorListBean convertToEntityProperty(String databaseValue) {
        // Both null and "" come back as a null bean, so GsonUtils.fromJson never sees an unset
        // column.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return (ColorListBean) GsonUtils.fromJson(databaseValue, new TypeToken<ColorListBean>() {
        }.getType());
    }

}
