/*
 * Holds four strings describing a locally stored model: an absolute path, an object name, a color
 * and a color resource value, set through the constructor or the setters.
 */
package cn.mellator.zt360.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * changing members can make previously serialized instances unreadable. There is no no-argument
 * constructor, so code that creates one supplies all four values.
 */
public class LocalModelBean implements Serializable {
    private String absPath;

    private String objName;

    private String color;

    private String colorRes;

    public LocalModelBean(String absPath, String objName, String color, String colorRes) {
        this.absPath = absPath;
        this.objName = objName;
        this.color = color;
        this.colorRes = colorRes;
    }

    public String getAbsPath() {
        return absPath;
    }

    public String getColor() {
        return color;
    }

    public String getColorRes() {
        return colorRes;
    }

    public String getObjName() {
        return objName;
    }

    public void setAbsPath(String absPath) {
        this.absPath = absPath;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorRes(String colorRes) {
        this.colorRes = colorRes;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    @Override
    public String toString() {
        return "LocalModelBean{" +
                "absPath='" + absPath + '\'' +
                ", objName='" + objName + '\'' +
                ", color='" + color + '\'' +
                ", colorRes='" + colorRes + '\'' +
                '}';
    }
}
