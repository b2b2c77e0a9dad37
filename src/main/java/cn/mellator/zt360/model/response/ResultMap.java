/*
 * Unwraps the object under the JSON key resultMap into a WechatConfig, which getWechatConfig
 * returns.
 */
package cn.mellator.zt360.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultMap implements Serializable {

    @SerializedName("resultMap")
    public WechatConfig wechatConfig;

    public WechatConfig getWechatConfig() {
        return wechatConfig;
    }

    public ResultMap(WechatConfig wechatConfig) {
        this.wechatConfig = wechatConfig;
    }

}
