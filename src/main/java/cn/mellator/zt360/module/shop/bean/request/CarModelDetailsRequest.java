/*
 * Body for the car model details POST in ShopService, carrying device id, model id, language and
 * an integer version code, each mapped to its JSON name for Gson.
 */
package cn.mellator.zt360.module.shop.bean.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * desc : 车型详情请求实体类
 */
public class CarModelDetailsRequest implements Serializable {

    private static final long serialVersionUID = -7393713829492480808L;

    @SerializedName("imeiTwo")
    private String imeiTwo;
    @SerializedName("modelId")
    private String modelId;
    @SerializedName("language")
    private String language;
    /**
     * As a primitive int, versionCode is never left out of the JSON: when no setter runs it is
     * sent as 0.
     */
    @SerializedName("versionCode")
    private int versionCode;

    public String getImeiTwo() {
        return imeiTwo;
    }

    public String getLanguage() {
        return language;
    }

    public String getModelId() {
        return modelId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        // toString quotes the int versionCode like the strings, so a value of 12 prints as
        // versionCode='12'; Gson does not use this text.
        return "CarModelDetailsRequest{" +
                "imeiTwo='" + imeiTwo + '\'' +
                ", modelId='" + modelId + '\'' +
                ", language='" + language + '\'' +
                ", versionCode='" + versionCode + '\'' +
                '}';
    }
}
