package cn.mellator.zt360.library.common.bean;

import j6.b_2;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CarColorBean implements Serializable {

    /**
     * Keep this value fixed; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1589382334942226567L;

    @b_2("colorId")
    private String colorId;
    @b_2("modelId")
    private String modelId;
    @b_2("colorName")
    private String colorName;
    @b_2("address")
    private String address;
    @b_2("fileName")
    private String fileName;
    @b_2("fileSize")
    private String fileSize;
    @b_2("fileMd5")
    private String fileMd5;
    @b_2("colorAddress")
    private String colorAddress;
    @b_2("orderNo")
    private String orderNo;
    /**
     * Java serialization succeeds only if the list assigned here is itself serializable.
     */
    @b_2("previewAddress")
    private List<String> previewAddress;


}
