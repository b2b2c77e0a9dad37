/*
 * Pairs a name string with a CarModelCategoryBean as a plain serializable holder;
 * CarPlantGroupBean gathers lists of these under a letter.
 */
package cn.mellator.zt360.module.shop.bean;

import cn.mellator.zt360.library.common.bean.CarModelCategoryBean;

import java.io.Serializable;

public class CarPlantBean implements Serializable {

    private static final long serialVersionUID = -539544284225152015L;
    private String carPlantName;
    /**
     * Java serialization of this bean also writes the category, so when it is non-null
     * CarModelCategoryBean must itself be Serializable or writing throws NotSerializableException.
     */
    private CarModelCategoryBean categoryBean;

    public CarPlantBean() {
    }

    public CarPlantBean(String carPlantName, CarModelCategoryBean categoryBean) {
        this.carPlantName = carPlantName;
        this.categoryBean = categoryBean;
    }

    public String getCarPlantName() {
        return carPlantName;
    }

    public CarModelCategoryBean getCategoryBean() {
        return categoryBean;
    }

    public void setCarPlantName(String carPlantName) {
        this.carPlantName = carPlantName;
    }

    public void setCategoryBean(CarModelCategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    @Override
    public String toString() {
        // The category is printed through its own toString, and unset fields print as null.
        final StringBuilder sb = new StringBuilder("CarPlantBean{");
            sb.append("carPlantName='").append(carPlantName).append('\'');
            sb.append(", categoryBean=").append(categoryBean);
            sb.append('}');
            return sb.toString();
    }
}
