/*
 * Maps a JSON reply about a binding: avatar URL, openId, nickname, two Boolean flags and a coupon
 * URL, each under a key equal to its field name. The fields are public and mirrored by getters and
 * setters.
 */
package cn.mellator.zt360.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class carBindStatus implements Serializable {
    /**
     * Includes all six fields; the string fields are wrapped in single quotes, while the two
     * Booleans print bare as true, false or null.
     */
    @Override
    public String toString() {
        return "carBindStatus{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", openId='" + openId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", binding=" + binding +
                ", bindMobile=" + bindMobile +
                ", couponUrl='" + couponUrl + '\'' +
                '}';
    }

    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("openId")
    public String openId;
    @SerializedName("nickName")
    public String nickName;

    /**
     * These Boolean wrappers stay null when the reply omits them, and unboxing that null into a
     * boolean throws NullPointerException.
     */
    @SerializedName("binding")
    public Boolean binding;
    @SerializedName("bindMobile")
    public Boolean bindMobile;

    @SerializedName("couponUrl")
    public String couponUrl;

    /**
     * No no-argument constructor exists, so under Gson's default setup parsing bypasses this
     * constructor and any absent key leaves its field null.
     */
    public carBindStatus(String avatarUrl, String openId, String nickName, Boolean binding, Boolean bindMobile, String couponUrl) {
        this.avatarUrl = avatarUrl;
        this.openId = openId;
        this.nickName = nickName;
        this.binding = binding;
        this.bindMobile = bindMobile;
        this.couponUrl = couponUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Boolean getBinding() {
        return binding;
    }

    public void setBinding(Boolean binding) {
        this.binding = binding;
    }

    public Boolean getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(Boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
}
