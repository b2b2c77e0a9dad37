/*
 * Maps a JSON object with the keys "recommend" and "url" onto two string fields through Gson; the
 * empty constructor lets Gson create it before filling the fields, and the other constructor and
 * the setters let code build or change entries directly.
 */
package cn.mellator.zt360.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecommendList implements Serializable {

    private static final long serialVersionUID = 5469720400633963532L;
    @SerializedName(value = "recommend")
    private String recommend;

    @SerializedName(value = "url")
    private String url;

    public RecommendList() {
    }

    public RecommendList(String recommend, String url) {
        this.recommend = recommend;
        this.url = url;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getUrl() {
        return url;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
