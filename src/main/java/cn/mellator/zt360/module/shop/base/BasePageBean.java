/*
 * Holds the paging values of a server response, each read by Gson as a String under its JSON name;
 * Lombok generates the accessors, equals, hashCode, toString and both constructors.
 */
package cn.mellator.zt360.module.shop.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BasePageBean implements Serializable {
     private static final long serialVersionUID = 4288939290603538008L;
    @SerializedName("currPage")
    private String currPage;
    @SerializedName("totalPage")
    private String totalPage;
    @SerializedName("pageSize")
    private String pageSize;
    @SerializedName("totalRec")
    private String totalRec;
    @SerializedName("nextFlag")
    private String nextFlag;
}
