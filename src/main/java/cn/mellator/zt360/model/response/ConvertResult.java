/*
 * Receives the result of ActiveApi.convertUseModel: description text and time, model id and name,
 * a type string and a remaining count.
 */
package cn.mellator.zt360.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConvertResult implements Serializable {

    @SerializedName(value = "descText")
    public String descText;
    @SerializedName(value = "descTime")
    public String descTime;
    @SerializedName(value = "modelId")
    public String modelId;
    @SerializedName(value = "modelName")
    public String modelName;

    /**
     * Defaults to -1. The class keeps the implicit no-argument constructor, so under Gson's
     * default setup this initializer runs on parsing. A reply without remainingTimes therefore
     * yields -1, while "remainingTimes": 3 yields 3, which lets -1 mark a missing count apart from
     * zero.
     */
    @SerializedName(value = "remainingTimes")
    public int remainingTimes = -1;
    @SerializedName(value = "type")
    public String type;

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getDescTime() {
        return descTime;
    }

    public void setDescTime(String descTime) {
        this.descTime = descTime;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
