/*
 * Body for the model exchange POST in ShopService, sending a cdkey with its conversion type, the
 * device id and language, and optionally a location and app version. The three constructors each
 * fill more fields: the base four, then version code and number, then also lat and lng. Every
 * value, coordinates and version code included, is a string.
 */
package cn.mellator.zt360.module.shop.bean.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeCarModelRequest implements Serializable {
    private static final long serialVersionUID = -1450677623249274526L;

    @SerializedName("cdkey")
    private String cdkey;
    @SerializedName("convertType")
    private String convertType;
    /**
     * lat, lng, versionCode, versionNum and language are public as well as having accessors, so
     * other code can assign them directly without the setters.
     */
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;
    @SerializedName("imeiTwo")
    private String imeiTwo;
    @SerializedName("versionCode")
    public String versionCode;
    @SerializedName("versionNum")
    public String versionNum;
    @SerializedName("language")
    public String language;

    /**
     * Fields this constructor does not set stay null, and Gson by default leaves null fields out
     * of the JSON, so this body has no lat, lng, versionCode or versionNum keys.
     */
    public ExchangeCarModelRequest(String cdkey, String convertType, String imeiTwo, String language) {
        this.cdkey = cdkey;
        this.convertType = convertType;
        this.imeiTwo = imeiTwo;
        this.language = language;
    }

    public ExchangeCarModelRequest(String cdkey, String convertType, String imeiTwo, String language, String versionCode, String versionNum) {
        this.cdkey = cdkey;
        this.convertType = convertType;
        this.imeiTwo = imeiTwo;
        this.language = language;
        this.versionCode = versionCode;
        this.versionNum = versionNum;
    }

    /**
     * lat and lng come before the version values; because all eight arguments are strings, passing
     * them in the wrong order still compiles.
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

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCdkey() {
        return cdkey;
    }

    public String getConvertType() {
        return convertType;
    }

    public String getImeiTwo() {
        return imeiTwo;
    }

    public String getLanguage() {
        return language;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    public void setConvertType(String convertType) {
        this.convertType = convertType;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
