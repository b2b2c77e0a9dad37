/*
 * Body for the car model list POST in ShopHomeServiceKt, carrying device id, paging values, the
 * category id to filter by, language and a version code. Paging is sent as strings, like the
 * currPage and pageSize in BasePageBean. The three constructors set fewer fields in turn and leave
 * the rest to the setters.
 */
package cn.mellator.zt360.module.shop.bean.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarModelListRequest implements Serializable {

    private static final long serialVersionUID = 6001142071232280736L;
    @SerializedName("imeiTwo")
    private String imeiTwo;
    @SerializedName("currPage")
    private String currPage;
    @SerializedName("pageSize")
    private String pageSize;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("language")
    private String language;
    /**
     * versionCode is a primitive, so it is always serialized and goes out as 0 unless
     * setVersionCode is called.
     */
    @SerializedName("versionCode")
    private int versionCode;

    /**
     * This constructor leaves language and versionCode unset; under Gson's default the null
     * language is left out of the JSON while versionCode is sent as 0.
     */
    public CarModelListRequest(String imeiTwo, String currPage, String pageSize, String categoryId) {
        this.imeiTwo = imeiTwo;
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
    }

    /**
     * Only the device id is set; paging and category stay null until their setters run.
     */
    public CarModelListRequest(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }


    public CarModelListRequest() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCurrPage() {
        return currPage;
    }

    public String getImeiTwo() {
        return imeiTwo;
    }

    public String getLanguage() {
        return language;
    }

    public String getPageSize() {
        return pageSize;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public void setImeiTwo(String imeiTwo) {
        this.imeiTwo = imeiTwo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        // toString quotes the int versionCode like the strings, so 5 prints as versionCode='5'.
        final StringBuilder sb = new StringBuilder("CarModelListRequest{");
            sb.append("imeiTwo='").append(imeiTwo).append('\'');
            sb.append(", currPage='").append(currPage).append('\'');
            sb.append(", pageSize='").append(pageSize).append('\'');
            sb.append(", categoryId='").append(categoryId).append('\'');
            sb.append(", language='").append(language).append('\'');
            sb.append(", versionCode='").append(versionCode).append('\'');
            sb.append('}');
            return sb.toString();
    }
}
