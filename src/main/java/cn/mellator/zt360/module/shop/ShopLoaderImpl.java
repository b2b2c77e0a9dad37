/*
 * Implements IShopLoader with an empty init, so calling it has no effect.
 */
package cn.mellator.zt360.module.shop;

import android.app.Application;

import cn.mellator.zt360.modular.service.zt360.shop.IShopLoader;

public class ShopLoaderImpl implements IShopLoader {
    @Override
    public void init(Application application) {
    }
}
