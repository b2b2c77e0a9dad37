/*
 * Two gear states kept by the car status holder.
 */
package cn.mellator.zt360.ui.activity.helper.carstatus;

public enum CarGear {
    REVERSE, UN_REVERSE;
}
