package cn.mellator.zt360.modular.service;

/**
 * 模块服务接口，实现了该接口的类需要实现加载服务的时候处理一些东西
 */
public interface ModularService {

    /**
     * 模块服务类初始化回调
     */
    void onCreate();
}
