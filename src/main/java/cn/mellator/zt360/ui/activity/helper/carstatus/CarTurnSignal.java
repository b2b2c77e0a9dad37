/*
 * Turn signal states; the status holder maps codes 0 to 3 onto them.
 */
package cn.mellator.zt360.ui.activity.helper.carstatus;

public enum CarTurnSignal {
    CLOSE_OR_DOUBLE_FLASH,
    LEFT,
    RIGHT,
    DOUBLE_FLASH;
}
