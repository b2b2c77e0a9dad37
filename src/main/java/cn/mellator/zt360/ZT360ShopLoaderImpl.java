/*
 * Binds the IShopLoader interface for the modular service loader, creating a new ShopLoaderImpl
 * from the shop module on each create call.
 */
package cn.mellator.zt360;

import cn.mellator.zt360.modular.service.ModularServiceLoader;
import cn.mellator.zt360.modular.service.zt360.shop.IShopLoader;
import cn.mellator.zt360.module.shop.ShopLoaderImpl;

public class ZT360ShopLoaderImpl implements ModularServiceLoader<IShopLoader> {
    @Override
    public Class<IShopLoader> serviceClass() {
        return IShopLoader.class;
    }

    @Override
    public IShopLoader create() {
        return new ShopLoaderImpl();
    }
}
