/*
 * Converts a list of RecommendList items to a JSON string for storage and back with GsonUtils. The
 * untyped Object overloads cast their argument and forward to the typed pair. The TypeToken keeps
 * the List element type that a plain class literal would lose to erasure.
 */
package cn.mellator.zt360.dao.converter;

import cn.mellator.zt360.bean.RecommendList;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class RecommendListConverter {

    // Untyped entry points that delegate to the typed overloads below
    public Object convertToDatabaseValue(Object entityProperty) {
        // Unchecked cast: only the List type is checked here, not the element type, so a list
        // holding other element types is not rejected at this point.
        return convertToDatabaseValue((List<RecommendList>) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public String convertToDatabaseValue(List<RecommendList> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }

    /**
     * Unlike ColorBeanConverter, the stored string goes straight to GsonUtils.fromJson with no
     * empty check first.
     */
    public List<RecommendList> convertToEntityProperty(String databaseValue) {
        return (List<RecommendList>) GsonUtils.fromJson(databaseValue, new TypeToken<List<RecommendList>>() {
        }.getType());
    }

}
