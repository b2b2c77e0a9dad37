/*
 * Runs the shop module's startup through the common module's IModuleInit hook: logs entry,
 * initializes ShopHelper with the application, then installs the RxJava error handler.
 */
package cn.mellator.zt360.module.shop;

import android.app.Application;

import app.log.GlobalLogger;
import app.util.CommonUtils;

import cn.mellator.zt360.library.common.helper.application.IModuleInit;
import cn.mellator.zt360.module.shop.config.RxJavaGlobalHandlerException;
import cn.mellator.zt360.module.shop.helper.ShopHelper;

/**
 * 中文解释：
 * librarycommon模块初始化接口在shop模块中的实现
 */
public class LibraryShopApplication implements IModuleInit {
    private final static String TAG = "LibraryShopApplication";

    /**
     * 中文解释：
     * shop模块初始化回调方法实现
     */
    @Override
    public void init(Application application) {
        // Any exception is logged and swallowed, so the caller goes on; a failure in
        // ShopHelper.init also skips the RxJava handler.
        try {
            GlobalLogger.INSTANCE.info(TAG, "Enter init method.", new Object[0]);
            ShopHelper.init(application);// ShopHelper模块初始化
            RxJavaGlobalHandlerException.init(application);// 全局RxJava异常处理
        } catch (Exception e) {
            CommonUtils.logError(TAG, "init: ", e);
        }
    }
}
