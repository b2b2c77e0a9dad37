/*
 * Body for the category POST in ShopHomeServiceKt: Gson writes the four string fields under their
 * JSON names, and Lombok @Data supplies getters, setters, equals, hashCode and toString.
 */
package cn.mellator.zt360.module.shop.bean.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CarModelCategoryRequest implements Serializable {
    private static final long serialVersionUID = 4639981585355865636L;
    /**
     * 车机唯一识别码
     */
    @SerializedName("imeiTwo")
    private String imeiTwo;
    /**
     * 分类id
     */
    @SerializedName("categoryId")
    private String categoryId;
    /**
     * 分类级别
     */
    @SerializedName("level")
    private String level;
    /**
     * 语言环境
     */
    @SerializedName("language")
    private String language;
}
