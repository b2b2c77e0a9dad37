/*
 * Empty model base. Subclasses override onDestroy to clean up on ON_DESTROY.
 */
package cn.mellator.zt360.library.common.base;

/**
 * @Description MVVM架构中的M层基类——数据中心
 */
public class BaseModel implements IModel {

    @Override
    public void onDestroy() {  }
}
