/*
 * Pairs an id string with one ColorListBean so both travel together through Gson under the keys
 * "id" and "colorBean", the nested object being read with ColorListBean's own key mapping. The
 * fields are public and also reachable through getters and setters.
 */
package cn.mellator.zt360.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description: 由 id + ColorListBean 组成的包装类
 */
public class ColorListBeanAddId implements Serializable {
    private static final long serialVersionUID = 5468720400633923532L;

    @SerializedName(value = "id")
    public String id;

    //实际颜色数据
    @SerializedName(value = "colorBean")
    public ColorListBean colorBean;

    public ColorListBeanAddId() {
    }

    public ColorListBeanAddId(String id, ColorListBean colorBean) {
        this.id = id;
        this.colorBean = colorBean;
    }

    public ColorListBean getColorBean() {
        return colorBean;
    }

    public String getId() {
        return id;
    }

    public void setColorBean(ColorListBean colorBean) {
        this.colorBean = colorBean;
    }

    public void setId(String id) {
        this.id = id;
    }
}
