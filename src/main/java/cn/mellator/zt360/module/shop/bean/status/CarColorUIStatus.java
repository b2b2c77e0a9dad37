/*
 * Holds one car color entry's display state: an image URL and the CarColorBean behind it. As a
 * UIStatus it is Serializable, so a non-null CarColorBean has to be serializable as well or
 * writing an instance fails.
 */
package cn.mellator.zt360.module.shop.bean.status;

import cn.mellator.user.bean.StringBuilderUtil;
import cn.mellator.zt360.library.common.bean.CarColorBean;

public class CarColorUIStatus implements UIStatus {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 4716056201975458024L;
    private String colorImgUrl;
    private CarColorBean carColorBean;

    public CarColorUIStatus() {
    }

    public CarColorBean getCarColorBean() {
        return carColorBean;
    }

    public String getColorImgUrl() {
        return colorImgUrl;
    }

    public void setCarColorBean(CarColorBean carColorBean) {
        this.carColorBean = carColorBean;
    }

    public void setColorImgUrl(String colorImgUrl) {
        this.colorImgUrl = colorImgUrl;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CarColorUIStatus{");
        sb.append("colorImgUrl='");
        StringBuilderUtil.appendField(sb, colorImgUrl, '\'', ", carColorBean=");
        sb.append(carColorBean).append('}');
        return sb.toString();
    }

    public CarColorUIStatus(String colorImgUrl, CarColorBean carColorBean) {
        this.colorImgUrl = colorImgUrl;
        this.carColorBean = carColorBean;
    }

    /**
     * Leaves carColorBean null, so getCarColorBean and toString then see null for the bean.
     */
    public CarColorUIStatus(String colorImgUrl) {
        this.colorImgUrl = colorImgUrl;
    }
}
