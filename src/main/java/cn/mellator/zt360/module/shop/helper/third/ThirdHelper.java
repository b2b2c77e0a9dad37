/*
 * Initializes the utilcode Utils and DBHelper with the given Application, the same pair that
 * ShopUtilTask.init sets up.
 */
package cn.mellator.zt360.module.shop.helper.third;

import android.app.Application;

import cn.mellator.zt360.library.common.helper.db.DBHelper;

import com.blankj.utilcode.util.Utils;

public class ThirdHelper {
    public static void init(Application application) {
        Utils.init(application);
        DBHelper.init(application);
    }
}
