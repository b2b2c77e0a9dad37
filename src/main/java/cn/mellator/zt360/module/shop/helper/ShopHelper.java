/*
 * Gathers device, screen and app details into the parameter map for a service QR request. The
 * system version comes from a shell property lookup. init sets up the common and third-party
 * helpers for the application. Every map value is a string; numbers are turned into text by
 * concatenating with an empty string.
 */
package cn.mellator.zt360.module.shop.helper;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.mellator.zt360.library.common.helper.CommonHelper;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;
import cn.mellator.zt360.library.common.helper.device.JDisplayHelper;
import cn.mellator.zt360.module.shop.helper.third.ThirdHelper;

import com.blankj.utilcode.util.ShellUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopHelper {
    public static Map<String, Object> createServiceQRRequest(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("androidVersion", "" + Build.VERSION.SDK_INT);
        params.put("appId", "YOUR_APP_ID");
        params.put("appKey", "YOUR_APP_KEY");
        params.put("channel", "car");
        params.put("condition", "prd");
        params.put("imeiTwo", DeviceHelper.getDeviceId());
        params.put("oemId", DeviceHelper.getOemId());
        params.put("platForm", DeviceHelper.getPlatform());
        params.put("scheme", "");
        params.put("screenHeightPixels", "" + JDisplayHelper.getScreenHeight(context));
        // Orientation is the Configuration constant as a number, 1 for portrait and 2 for
        // landscape.
        params.put("screenOrientation", "" + context.getResources().getConfiguration().orientation);
        params.put("screenWidthPixels", "" + JDisplayHelper.getScreenWidth(context));
        params.put("supdCode", Build.BRAND);
        params.put("systemVersion", getSystemVersion());
        params.put("version", "V1.0.0");
        return params;
    }

    public static String getSystemVersion() {
        try {
            // Runs getprop piped through grep without root.
            ShellUtils.CommandResult result = ShellUtils.execCmd("getprop  |grep ro.tw.version", false);
            if (!TextUtils.isEmpty(result.successMsg)) {
                // Splits on the colon and strips spaces and brackets from the second part, so
                // "[ro.tw.version]: [X1]" becomes "X1"; output without a colon is returned raw.
                String[] values = result.successMsg.split("\\:");
                if (values.length > 1) {
                    String temp = values[1];
                    temp = temp.replace(" ", "");
                    temp = temp.replace("[", "");
                    temp = temp.replace("]", "");
                    return temp;
                } else {
                    return result.successMsg;
                }
            } else {
                // Empty output, like any exception below, falls back to Build.DISPLAY.
                return Build.DISPLAY;
            }

        } catch (Exception e) {
            return Build.DISPLAY;
        }
    }

    public static void init(Application application) {
        CommonHelper.init(application);

        ThirdHelper.init(application);
    }
}
