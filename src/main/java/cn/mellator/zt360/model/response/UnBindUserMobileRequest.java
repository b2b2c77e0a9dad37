/*
 * Wraps a single imeiTwo; with no annotation, Gson uses the field name itself, which gives the
 * same key the other requests use.
 */
package cn.mellator.zt360.model.response;

/**
 * 解除绑定
 */

public class UnBindUserMobileRequest {
    private String imeiTwo;

    public UnBindUserMobileRequest(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public String getImeiTwo() {
        return imeiTwo;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }
}
