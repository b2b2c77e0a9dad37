/*
 * Item type codes: 1 for ad rows, 2 for ordinary car rows, matching the values ShopHomeAdapter
 * registers.
 */
package cn.mellator.zt360.module.shop.activity;

public final class ShopHomeAdapterKt {
   public static final int SHOP_AD_TYPE = 1;
   public static final int SHOP_COMMON_TYPE = 2;
}
