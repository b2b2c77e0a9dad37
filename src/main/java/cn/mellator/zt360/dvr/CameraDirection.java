/*
 * Names the four camera positions; each holds a fixed two-character prefix that getPrefix returns.
 */
package cn.mellator.zt360.dvr;

/**
 * 多路摄像头标识枚举
 */
public enum CameraDirection {
    FRONT("f_"),
    BACK("b_"),
    LEFT("l_"),
    RIGHT("r_");
    private final String prefix;

    CameraDirection(String prefix) {
        this.prefix = prefix;
    }

    public final String getPrefix() {
        return prefix;
    }
}
