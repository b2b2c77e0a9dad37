/*
 * Supplies device identifiers: a hash of the SIM IMEI, a per-device id, a vehicle OEM id and the
 * model name. For one channel, getDeviceId returns the storage card's CID. Otherwise it caches an
 * id from FileBackedIdProvider in DeviceConfig, so later calls reuse it. getOemId opens the TWUtil
 * handle, writes and closes it, and returns "-1" on any failure.
 */
package cn.mellator.zt360.library.common.helper.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.tw.john.TWUtil;

import app.util.CommonUtils;

import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.helper.CommonHelper;

import java.util.UUID;

import app.device.DeviceConfig;

import app.device.FileBackedIdProvider;

import cn.mellator.zt360.util.FileUtils;
import util.Logger;

public class DeviceHelper {
    private static String deviceId;

    // 获取加密的 UUId 根据 sim
    public static String EncoderUUidFromSimImei() {
        // This is a name-based MD5 (version 3) UUID of the IMEI bytes with dashes removed, giving
        // 32 hex characters; a missing IMEI hashes the string "0".
        return UUID.nameUUIDFromBytes(getSIMImei(CommonHelper.getApplication()).getBytes()).toString().replace("-", "");
    }

    public static String getDeviceId() {
        String config = "";
        if (ChannelUtils.Companion.isJfChannel()) {
            String cid = FileUtils.readFile("/sys/block/mmcblk0/device/cid");
            // An unreadable or empty CID file yields "0" instead of an empty id.
            if (cid == null || cid.length() == 0) {
                cid = "0";
            }
            return cid;
        }
        config = DeviceConfig.uniqueId;
        if (config == null) {
            String uniqueId = new FileBackedIdProvider().getOrCreateId();
            Logger.info("Device", "uniqueId=" + uniqueId);
            config = uniqueId;
            DeviceConfig.uniqueId = config;
        }
        return config;
    }

    //获取 System 车机oemid
    public static String getOemId() {
        try {
            TWUtil twUtil = new TWUtil();
            int init = twUtil.open(null);
            if (init == 0) {
                // The value returned by write is formatted as lowercase hex, so 255 becomes "ff".
                String oemId = String.format("%x", twUtil.write(65521));
                twUtil.close();
                return oemId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        CommonUtils.logError("Util", "获取 Oemid 异常 默认 = " + -1);
        return -1 + "";
    }
    // 获取 机型
    public static String getPlatform() {
        return Build.MODEL;
    }
    //获取 设备 IMEI
    @SuppressLint("MissingPermission")
    public static String getSIMImei(Context mContext) {
        TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(mTelephonyManager.getDeviceId())) {
            return "0";
        } else {
            return mTelephonyManager.getDeviceId();
        }
    }
}
