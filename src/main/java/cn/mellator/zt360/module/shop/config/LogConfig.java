/*
 * Supplies log-upload settings: a fixed remote root directory, an endpoint built through
 * Constant.server, and a per-device path grouped by month and then by day.
 */
package cn.mellator.zt360.module.shop.config;

import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

import upload.UploadConfig;

public class LogConfig implements UploadConfig {
    @Override
    public String uploadRemotePath() {
        // Gives "/<yyyy-MM>/<dd>/<device id>", with both date parts formatted from the current
        // time.
        return "/" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")) + "/" + TimeUtils.getNowString(new SimpleDateFormat("dd")) + "/" + DeviceHelper.getDeviceId();
    }

    @Override
    public String uploadEndpoint() {
        return Constant.server("http://log-storage.example");
    }

    @Override
    public String uploadRemoteDir() {
        return "/zt360shop_log";
    }
}
