package cn.mellator.zt360.module.shop.helper.callback;

import cn.mellator.zt360.library.common.bean.CarColorBean;

/**
 * Single-method callback that hands a listener one CarColorBean.
 */
public interface CarColorCallback {

    void onCallback(CarColorBean position);
}
