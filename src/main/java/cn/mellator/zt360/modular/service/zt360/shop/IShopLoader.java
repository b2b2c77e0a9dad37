/*
 * Contract for shop loading, with one init step taking the Application.
 */
package cn.mellator.zt360.modular.service.zt360.shop;

import android.app.Application;

public interface IShopLoader {
    void init(Application application);
}
