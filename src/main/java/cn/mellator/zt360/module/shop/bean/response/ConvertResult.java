package cn.mellator.zt360.module.shop.bean.response;

import j6.b_2;

import java.io.Serializable;

/**
 * Fields are public, so direct writes and the setters change the same state.
 */
public class ConvertResult implements Serializable {
    @b_2("modelId")
    public String modelId;

    @b_2("modelName")
    public String modelName;

    @b_2("descText")
    public String descText;

    @b_2("descTime")
    public String descTime;

    @b_2("type")
    public String type;

    public ConvertResult(String modelId, String modelName, String descText, String descTime) {
        this.modelId = modelId;
        this.modelName = modelName;
        this.descText = descText;
        this.descTime = descTime;
        this.type = type;
    }

    public String getDescText() {
        return descText;
    }

    public String getDescTime() {
        return descTime;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getType() {
        return type;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setDescTime(String descTime) {
        this.descTime = descTime;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setType(String type) {
        this.type = type;
    }

}
