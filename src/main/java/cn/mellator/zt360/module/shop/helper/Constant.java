/*
 * Shared shop constants: a preference key, two page sizes and a mutable advertising-space value.
 */
package cn.mellator.zt360.module.shop.helper;



public class Constant {
    public static final String KEY_CAR_MODEL = "key_car_model";

    public static final int SHOP_PAGE_SIZE = 6;
    public static final String REQUEST_PAGE_SIZE = "50";

    public static String ADVERTISING_SPACE; //广告位

}
