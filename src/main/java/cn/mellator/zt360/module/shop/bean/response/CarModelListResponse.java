/*
 * Gson target for a paged car-model list response. The @SerializedName annotations bind the JSON
 * keys basePage, modelList and code to the matching fields. toString concatenates all three for
 * logging.
 */
package cn.mellator.zt360.module.shop.bean.response;

import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.module.shop.base.BasePageBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarModelListResponse implements Serializable {

    @SerializedName("basePage")
    private BasePageBean basePage;
    private static final long serialVersionUID = 1945328383232021192L;
    @SerializedName("modelList")
    private List<CarModelBean> modelList;
    @SerializedName("code")
    private String code;

    /**
     * No-argument constructor that Gson can call before it fills in the fields.
     */
    public CarModelListResponse() {
        super();
    }

    public BasePageBean getBasePage() {
        return basePage;
    }

    public String getCode() {
        return code;
    }

    public List<CarModelBean> getModelList() {
        return modelList;
    }

    public void setBasePage(BasePageBean basePage) {
        this.basePage = basePage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setModelList(List<CarModelBean> modelList) {
        this.modelList = modelList;
    }

    /**
     * Each part goes through String.valueOf, so null fields print as "null". The list prints
     * through its own toString, so every CarModelBean is included.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CarModelListResponse{");
        sb.append("basePage=").append(basePage);
        sb.append(", modelList=").append(modelList);
        sb.append(", code=").append(code);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Convenience constructor that sets all three fields. The list is stored by reference.
     */
    public CarModelListResponse(BasePageBean basePage, List<CarModelBean> modelList, String code) {
        this.basePage = basePage;
        this.modelList = modelList;
        this.code = code;
    }
}
