package cn.mellator.zt360.modular.service.zt360;

/**
 * 车模型设置回调
 */

public interface ISetCarListener {
    /**
     * 设置成功
     */
    void onSuccess();

    /**
     * 设置失败
     */
    void onFail(String message);
}
