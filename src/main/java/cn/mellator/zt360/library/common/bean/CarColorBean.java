/*
 * Holds one color variant of a car model as read by Gson, each JSON key mapped one to one by
 * @SerializedName. Lombok generates the accessors, equals, hashCode, toString and both
 * constructors, so the field order fixes the all-args constructor's parameter order.
 */
package cn.mellator.zt360.library.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CarColorBean implements Serializable {

    private static final long serialVersionUID = 1589382334942226567L;

    @SerializedName("colorId")
    private String colorId;
    @SerializedName("modelId")
    private String modelId;
    @SerializedName("colorName")
    private String colorName;
    @SerializedName("address")
    private String address;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("fileSize")
    private String fileSize;
    @SerializedName("fileMd5")
    private String fileMd5;
    @SerializedName("colorAddress")
    private String colorAddress;
    @SerializedName("orderNo")
    private String orderNo;
    /**
     * The only field that is not a string; a JSON array of strings, left null when the key is
     * absent.
     */
    @SerializedName("previewAddress")
    private List<String> previewAddress;


}
