/*
 * Holds one model-conversion result: model id and name, a description text and time, and a type.
 * The fields are public and also have getters and setters. @SerializedName binds each field to a
 * JSON key of the same name.
 */
package cn.mellator.zt360.module.shop.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConvertResult implements Serializable {
    @SerializedName("modelId")
    public String modelId;

    @SerializedName("modelName")
    public String modelName;

    @SerializedName("descText")
    public String descText;

    @SerializedName("descTime")
    public String descTime;

    @SerializedName("type")
    public String type;

    /**
     * The constructor takes four of the five values. Type is assigned through setType or by Gson
     * when it parses the "type" key.
     */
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
