/*
 * Holds one color entry read from JSON with Gson: identifiers, a display name, file details, an
 * order value and a list of preview addresses, all as strings. Each field is tied to a key through
 * @SerializedName, the no-argument constructor lets Gson create an empty object before filling its
 * fields, and the full constructor and the setters let code build or change entries directly. No
 * equals or hashCode is defined, so two entries with the same data are equal only when they are
 * the same object.
 */
package cn.mellator.zt360.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ColorListBean implements Serializable {

    private static final long serialVersionUID = 6634316195988500947L;
    /**
     * Each JSON key is spelled the same as its field, and the annotation keeps the key fixed even
     * if the Java field is renamed.
     */
    @SerializedName(value = "colorId")
    private String colorId;

    @SerializedName(value = "modelId")
    private String modelId;

    @SerializedName(value = "colorName")
    private String colorName;

    @SerializedName(value = "address")
    private String address;

    @SerializedName(value = "fileName")
    private String fileName;

    @SerializedName(value = "fileSize")
    private String fileSize;

    @SerializedName(value = "fileMd5")
    private String fileMd5;

    @SerializedName(value = "colorAddress")
    private String colorAddress;

    @SerializedName(value = "orderNo")
    private String orderNo;

    /**
     * Kept as the very List passed to the constructor or setter, not a copy, so later changes to
     * that list show here; for Java serialization the list object itself must be serializable.
     */
    @SerializedName(value = "previewAddress")
    private List<String> previewAddress;

    public ColorListBean() {
    }

    /**
     * Arguments follow the field order from colorId through previewAddress; all ten are stored as
     * given, with no null checks.
     */
    public ColorListBean(String colorId, String modelId, String colorName, String address, String fileName, String fileSize, String fileMd5, String colorAddress, String orderNo, List<String> previewAddress) {
        this.colorId = colorId;
        this.modelId = modelId;
        this.colorName = colorName;
        this.address = address;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileMd5 = fileMd5;
        this.colorAddress = colorAddress;
        this.orderNo = orderNo;
        this.previewAddress = previewAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getColorAddress() {
        return colorAddress;
    }

    public String getColorId() {
        return colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getModelId() {
        return modelId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<String> getPreviewAddress() {
        return previewAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setColorAddress(String colorAddress) {
        this.colorAddress = colorAddress;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPreviewAddress(List<String> previewAddress) {
        this.previewAddress = previewAddress;
    }

    /**
     * Wraps each string field in single quotes, so a null prints as 'null', while previewAddress
     * prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "ColorListBean{" +
                "colorId='" + colorId + '\'' +
                ", modelId='" + modelId + '\'' +
                ", colorName='" + colorName + '\'' +
                ", address='" + address + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", colorAddress='" + colorAddress + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", previewAddress=" + previewAddress +
                '}';
    }
}
