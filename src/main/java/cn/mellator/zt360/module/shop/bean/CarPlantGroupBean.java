/*
 * Groups CarPlantBean entries under one letter string and carries a selected flag, so a
 * letter-indexed list can mark one group at a time.
 */
package cn.mellator.zt360.module.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CarPlantGroupBean implements Serializable {
    /**
     * The list is stored as passed and not copied, so later changes the caller makes to it show up
     * in this group.
     */
    private List<CarPlantBean> groupCars;
    private String letter;
    /**
     * 是否选择
     */
    private boolean isSelected;


    /**
     * The selection flag is not set here and starts false as a boolean field default.
     */
    public CarPlantGroupBean(List<CarPlantBean> groupCars, String letter) {
        this.groupCars = groupCars;
        this.letter = letter;
    }

    public List<CarPlantBean> getGroupCars() {
        return groupCars;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGroupCars(List<CarPlantBean> groupCars) {
        this.groupCars = groupCars;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CarPlantGroupBean{");
            sb.append("groupCars=").append(groupCars);
            sb.append(", letter='").append(letter).append('\'');
            sb.append(", isSelected=").append(isSelected);
            sb.append('}');
            return sb.toString();
    }
}
