/*
 * Holds one letter string with its own selected flag, kept apart from the letter stored in
 * CarPlantGroupBean.
 */
package cn.mellator.zt360.module.shop.bean;

import java.io.Serializable;

public class LetterBean implements Serializable {

    private static final long serialVersionUID = -8248107022658480440L;
    /**
     * 字母以及选中状态
     */
    private String letter;
    private boolean isSelected;


    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public LetterBean(String letter, Boolean isSelected) {
        this.letter = letter;
        this.isSelected = isSelected;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
