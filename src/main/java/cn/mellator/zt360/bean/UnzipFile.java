/*
 * Records one model file for Gson and Java serialization: its absolute path, model id, color name,
 * object name and the hasUnzip flag. The empty constructor serves Gson, and the full constructor
 * and the setters serve code that builds or updates a record.
 */
package cn.mellator.zt360.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnzipFile implements Serializable {

    private static final long serialVersionUID = -3759219068902309437L;
    /**
     * The JSON key keeps this exact spelling, with lowercase "path", so incoming data must use
     * "objAbsolutepath".
     */
    @SerializedName(value = "objAbsolutepath")
    private String objAbsolutepath;

    @SerializedName(value = "modelId")
    private String modelId;

    @SerializedName(value = "colorName")
    private String colorName;

    @SerializedName(value = "objName")
    private String objName;

    /**
     * A primitive, so it is false on a new object and stays false when the JSON omits the key; its
     * getter is getHasUnzip, not isHasUnzip.
     */
    @SerializedName(value = "hasUnzip")
    private boolean hasUnzip;

    public UnzipFile() {
    }

    public UnzipFile(String objAbsolutepath, String modelId, String colorName, String objName, boolean hasUnzip) {
        this.objAbsolutepath = objAbsolutepath;
        this.modelId = modelId;
        this.colorName = colorName;
        this.objName = objName;
        this.hasUnzip = hasUnzip;
    }

    public String getColorName() {
        return colorName;
    }

    public boolean getHasUnzip() {
        return hasUnzip;
    }

    public String getModelId() {
        return modelId;
    }

    public String getObjAbsolutepath() {
        return objAbsolutepath;
    }

    public String getObjName() {
        return objName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setHasUnzip(boolean hasUnzip) {
        this.hasUnzip = hasUnzip;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setObjAbsolutepath(String objAbsolutepath) {
        this.objAbsolutepath = objAbsolutepath;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

}
