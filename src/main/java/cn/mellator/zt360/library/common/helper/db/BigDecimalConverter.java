/*
 * greenDAO converter that stores a BigDecimal column as Gson JSON text and parses it back, logging
 * each conversion.
 */
package cn.mellator.zt360.library.common.helper.db;

import android.text.TextUtils;

import app.log.GlobalLogger;

import com.blankj.utilcode.util.GsonUtils;

import java.math.BigDecimal;

/**
 * Bigdecimal 转换器
 */
public class BigDecimalConverter implements org.greenrobot.greendao.converter.PropertyConverter<BigDecimal, String> {
    private static final String sTag = "BigDecimalConverter";

    /**
     * BigDecimal转String
     */
    @Override
    public String convertToDatabaseValue(BigDecimal entityProperty) {
        GlobalLogger.INSTANCE.info(sTag, "convertToDatabaseValue -> " + entityProperty);
        return GsonUtils.toJson(entityProperty);
    }


    /**
     * String 转换为 BigDecimal
     */
    @Override
    public BigDecimal convertToEntityProperty(String databaseValue) {
        // Null or empty stored text maps to null without calling Gson; any other text is parsed as
        // a BigDecimal JSON value.
        if(TextUtils.isEmpty(databaseValue)) {
            GlobalLogger.INSTANCE.warn(sTag, "databaseValue == null ");
            return null;
        } else {
            GlobalLogger.INSTANCE.info(sTag, "convertToEntityProperty -> " + databaseValue);
            return GsonUtils.fromJson(databaseValue, BigDecimal.class);
        }
    }
}
