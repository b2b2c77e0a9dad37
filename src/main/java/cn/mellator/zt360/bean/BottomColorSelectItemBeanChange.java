/*
 * Wraps a ColorListBean as a list item with downloaded and selected flags and an int type. The
 * shorter constructors chain to the full one, defaulting selected to false and type to TYPE_1_NET.
 * The public fields can also be changed directly, without going through the setters.
 */
package cn.mellator.zt360.bean;

public class BottomColorSelectItemBeanChange {
    public static final int TYPE_1_NET =1;
    /**
     * No constructor chooses this value, so callers must pass it to the four-argument constructor
     * or set it later.
     */
    public static final int TYLE_2_DEFALUT =2;
    public ColorListBean colorListBean;
    public boolean download;
    public boolean selected;
    /**
     * Not checked against the two constants, so any int is stored as given.
     */
    public int type;

    public BottomColorSelectItemBeanChange(ColorListBean bean, boolean download) {
        this(bean,download,false);
    }

    public BottomColorSelectItemBeanChange(ColorListBean bean, boolean download, boolean selected) {
        this(bean,download,selected,TYPE_1_NET);
    }

    public BottomColorSelectItemBeanChange(ColorListBean colorListBean, boolean download, boolean selected, int type) {
        this.colorListBean = colorListBean;
        this.download = download;
        this.selected = selected;
        this.type = type;
    }

    public ColorListBean getColorListBean() {
        return colorListBean;
    }

    public int getType() {
        return type;
    }

    public boolean isDownload() {
        return download;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColorListBean(ColorListBean colorListBean) {
        this.colorListBean = colorListBean;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }
}
