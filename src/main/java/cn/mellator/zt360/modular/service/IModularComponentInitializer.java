package cn.mellator.zt360.modular.service;

/**
 * 模块组件初始化器
 */
public interface IModularComponentInitializer {

    /**
     * 获得一个ModularComponent实例
     *
     * @return 模块组件
     */
    IModularComponent getModularComponent();
}
