/*
 * Carries imeiTwo, mobile, openId and verifyCode under JSON keys of the same names. The fields are
 * public and mirrored by getters and setters, and this constructor is the only way to build one in
 * code.
 */
package cn.mellator.zt360.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindMobileRequest implements Serializable {
    @SerializedName("imeiTwo")
    public String imeiTwo;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("openId")
    public String openId;
    @SerializedName("verifyCode")
    public String verifyCode;



    /**
     * No argument is checked; under Gson's default settings a null value is left out of the JSON
     * rather than sent as null.
     */
    public BindMobileRequest(String imeiTwo, String mobile, String openId, String verifyCode) {
        this.imeiTwo = imeiTwo;
        this.mobile = mobile;
        this.openId = openId;
        this.verifyCode = verifyCode;
    }

    public String getImeiTwo() {
        return imeiTwo;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
