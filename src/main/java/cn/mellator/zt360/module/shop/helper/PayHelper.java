/*
 * Reads a CarModelBean's pricing fields: a reduction of "0" makes isCoupon true, "1" makes
 * isDiscount true, and any non-empty first-pay price makes isNewUserCoupon true; a null bean
 * returns false from each.
 */
package cn.mellator.zt360.module.shop.helper;

import android.text.TextUtils;

import cn.mellator.zt360.library.common.bean.CarModelBean;

public class PayHelper {
    public static boolean isCoupon(CarModelBean mCarModelBean) {
        if (mCarModelBean == null) return false;
        return !TextUtils.isEmpty(mCarModelBean.getReduction()) && "0".equals(mCarModelBean.getReduction());

    }


    public static boolean isDiscount(CarModelBean mCarModelBean) {
        if (mCarModelBean == null) return false;
        return !TextUtils.isEmpty(mCarModelBean.getReduction()) && "1".equals(mCarModelBean.getReduction());
    }

    public static boolean isNewUserCoupon(CarModelBean mCarModelBean) {
        if (mCarModelBean == null) return false;
        // Only presence is checked; the price value itself is not parsed.
        return !TextUtils.isEmpty(mCarModelBean.getFirstPayPaice());
    }
}
