/*
 * Recording resolution settings that TopwayCamera turns into preview sizes.
 */
package cn.mellator.zt360.camera;

public enum Resolution {
    P_720,
    P_1080,
    P_1080_SMOOTH
}
