/*
 * Implements IJumpInActivity by opening RecordActivity from the application context with a toMyCar
 * extra set to true, but only for id 1.
 */
package cn.mellator.zt360;

import android.content.Intent;
import android.os.Bundle;

import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.modular.service.zt360.IJumpInActivity;
import cn.mellator.zt360.ui.activity.RecordActivity;

import util.Logger;

public class ZT360IJumpActivityServiceImpl implements IJumpInActivity {

    private static final String sTag = "IJumpActivityServiceImpl";

    @Override
    public void findClass(int id) {
        // Any other id returns without starting anything or logging.
        if(id == 1){
            // 跳转到设置界面
            Intent intent = new Intent().setClass(DVRApplication.getInstance(), RecordActivity.class);
            // Android requires this flag when an activity is started from a non-activity context
            // such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putBoolean("toMyCar",true);
            intent.putExtras(bundle);
            DVRApplication.getInstance().startActivity(intent);
            Logger.log(sTag,"跳转到设置界面-->");
        }
    }
}
