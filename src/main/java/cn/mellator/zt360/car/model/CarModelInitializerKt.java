/*
 * Holds the asset name of the bundled default car model archive.
 */
package cn.mellator.zt360.car.model;

public final class CarModelInitializerKt {
    /**
     * 默认车型资源包
     */
    public static final String DEFAULT_CAR = "default.zip";
}
