package cn.mellator.zt360.modular.service.zt360;

/**
 * Only setCar reports its outcome through ISetCarListener. setCarAndunzipCoverOlde returns nothing
 * and also takes coverOld.
 */
public interface ISetCar {
    /**
     * 是否已解压过车模型
     *
     * @param vINCode
     * @return
     */
    boolean hasUnzip(final String vINCode);

    /**
     * 设置车
     *
     * @param brand
     * @param model
     * @param color
     * @param unZip
     * @param listener 设置结果回调
     */
    void setCar(final String brand, final String model, final String color, final boolean unZip, ISetCarListener listener);

    /**
     * 设置车
     *
     * @param brand
     * @param model
     * @param color
     * @param coverOld
     * @param unZip
     */
    void setCarAndunzipCoverOlde(final String brand, final String model, final String color, final boolean coverOld, final boolean unZip);
}
