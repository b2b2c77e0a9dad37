package cn.mellator.zt360.modular.service;

import android.app.Application;

/**
 * 模块组件接口定义，模块组件是用来初始化各个模块的
 */
public interface IModularComponent {

    /**
     * 模块初始化方法
     *
     * @param application Application
     */
    void onCreate(Application application);
}
