/*
 * Contract that pairs a service class with a factory for its implementation.
 */
package cn.mellator.zt360.modular.service;

public interface ModularServiceLoader<T> {

    /**
     * 用来要被提供服务类的Class
     */
    Class<T> serviceClass();

    /**
     * 创建服务后的实现类
     */
    T create();
}
