package cn.mellator.zt360.module.shop.helper.callback;

import cn.mellator.zt360.module.shop.bean.CarPlantBean;

/**
 * Click callback delivering a list position with its CarPlantBean.
 */
public interface CarModelCallback {

    void onClick(int position, CarPlantBean carPlantBean);
}
