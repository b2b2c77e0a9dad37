/*
 * Holds the body posted by ActiveApi.activeImeiTwoScanCode: activation type, cdkey, imeiTwo and
 * language, each sent under a JSON key of the same name. The fields are public and also have
 * getters and setters, so either route changes what is sent.
 */
package cn.mellator.zt360.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveImeiTwoScanCodeRequest implements Serializable {
    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getCdkey() {
        return cdkey;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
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

    @SerializedName("actType")
    public String actType;
    @SerializedName("cdkey")
    public String cdkey;
    @SerializedName("imeiTwo")
    public String imeiTwo;
    @SerializedName("language")
    public String language;

    /**
     * This is the only constructor, so under Gson's default setup parsing creates instances
     * without running it.
     */
    public ActiveImeiTwoScanCodeRequest(String actType, String cdkey, String imeiTwo, String language) {
        this.actType = actType;
        this.cdkey = cdkey;
        this.imeiTwo = imeiTwo;
        this.language = language;
    }

    @Override
    public String toString() {
        // Lists actType, cdkey and imeiTwo only; language does not appear in the text.
        return "ActiveImeiTwoScanCodeRequest{" +
                "actType='" + actType + '\'' +
                ", cdkey='" + cdkey + '\'' +
                ", imeiTwo='" + imeiTwo + '\'' +
                '}';
    }
}
