/*
 * Distance bands for each radar sensor reading, ordered nearest first.
 */
package cn.mellator.zt360.ui.activity.helper.carstatus;

public enum CarRadarStatus {
    VERY_CLOSE,
    NEAR,
    FAR,
    VERY_FAR;
}
