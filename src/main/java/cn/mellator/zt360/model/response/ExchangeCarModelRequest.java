/*
 * Carries the body posted by ActiveApi.convertUseModel: cdkey, convert type, imeiTwo and language,
 * plus optional coordinates and version fields. The three constructors fill different subsets, and
 * any field they leave null is dropped from the JSON under Gson's default settings.
 */
package cn.mellator.zt360.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeCarModelRequest implements Serializable {
    /**
     * Fixes the Java serialization version; getSerialVersionUID at the end of the class returns
     * this same value.
     */
    private static final long serialVersionUID = -1450677623249274521L;
    public String getCdkey() {
        return cdkey;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    public String getConvertType() {
        return convertType;
    }

    public void setConvertType(String convertType) {
        this.convertType = convertType;
    }

    public String getImeiTwo() {
        return imeiTwo;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * versionCode is a String here, so a caller must convert a numeric code first; in
     * UserModelRequest the same field is an int.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    /**
     * The first three fields are private and the rest are public. All are serialized the same way,
     * because Gson reads fields directly rather than through accessors.
     */
    @SerializedName(value = "cdkey")
    private String cdkey;

    @SerializedName(value = "convertType")
    private String convertType;


    @SerializedName(value = "imeiTwo")
    private String imeiTwo;
    @SerializedName(value = "language")
    public String language;
    @SerializedName(value = "lat")
    public String lat;
    @SerializedName(value = "lng")
    public String lng;

    @SerializedName(value = "versionCode")
    public String versionCode;
    @SerializedName(value = "versionNum")
    public String versionNum;

    /**
     * Leaves lat, lng, versionCode and versionNum null, so the posted JSON holds only cdkey,
     * convertType, imeiTwo and language.
     */
    public ExchangeCarModelRequest(String cdkey, String convertType, String imeiTwo, String language) {
        this.cdkey = cdkey;
        this.convertType = convertType;
        this.imeiTwo = imeiTwo;
        this.language = language;
    }

    /**
     * Sets all eight fields. lat and lng are strings, so any number formatting is left to the
     * caller.
     */
    public ExchangeCarModelRequest(String cdkey, String convertType, String imeiTwo, String language, String lat, String lng, String versionCode, String versionNum) {
        this.cdkey = cdkey;
        this.convertType = convertType;
        this.imeiTwo = imeiTwo;
        this.language = language;
        this.lat = lat;
        this.lng = lng;
        this.versionCode = versionCode;
        this.versionNum = versionNum;
    }

    /**
     * Sets the version fields but leaves lat and lng null. It takes six arguments against the
     * other's eight, so the two overloads never clash.
     */
    public ExchangeCarModelRequest(String cdkey, String convertType, String imeiTwo, String language, String versionCode, String versionNum) {
        this.cdkey = cdkey;
        this.convertType = convertType;
        this.imeiTwo = imeiTwo;
        this.language = language;
        this.versionCode = versionCode;
        this.versionNum = versionNum;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
