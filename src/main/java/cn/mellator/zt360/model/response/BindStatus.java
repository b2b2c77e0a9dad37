/*
 * Maps a JSON reply with three Boolean flags and a coupon URL onto public fields whose keys match
 * their names.
 */
package cn.mellator.zt360.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindStatus implements Serializable {

    /**
     * These are Boolean wrappers, not boolean, so a key missing from the reply stays null, and
     * unboxing that null into a boolean throws NullPointerException.
     */
    @SerializedName("bindMobile")
    public Boolean bindMobile;
    @SerializedName("firstBindMobile")
    public Boolean firstBindMobile;
    @SerializedName("couponUrl")
    public String couponUrl;
    @SerializedName("bindStatus")
    public Boolean bindStatus;



    /**
     * The class has no no-argument constructor, so under Gson's default setup parsing creates
     * instances without passing through these assignments.
     */
    public BindStatus(Boolean bindMobile, Boolean firstBindMobile, String couponUrl, Boolean bindStatus) {
        this.bindMobile = bindMobile;
        this.firstBindMobile = firstBindMobile;
        this.couponUrl = couponUrl;
        this.bindStatus = bindStatus;
    }

    public Boolean getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(Boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public Boolean getFirstBindMobile() {
        return firstBindMobile;
    }

    public void setFirstBindMobile(Boolean firstBindMobile) {
        this.firstBindMobile = firstBindMobile;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public Boolean getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Boolean bindStatus) {
        this.bindStatus = bindStatus;
    }
}
