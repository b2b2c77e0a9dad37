/*
 * Holds payment request fields: device, language, channel, brand and app version default from
 * helpers, while model, status and fee are left for the caller.
 */
package cn.mellator.zt360.module.shop.bean.request

import android.os.Build
import cn.mellator.zt360.library.common.helper.ChannelUtils
import cn.mellator.zt360.library.common.helper.LanguageHelper
import cn.mellator.zt360.library.common.helper.device.DeviceHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * Defaults run at each construction, so every instance reads current device and app values;
 * modelId and totalFee start null and orderStatus false.
 */
data class OverseasPayRequest(
    val deviceNo: String = DeviceHelper.getDeviceId(),
    val language: String = LanguageHelper.getLanguage(Utils.getApp()),
    var modelId: String? = null,
    val oemId: String = DeviceHelper.getOemId(),
    var orderStatus: Boolean = false,
    val platForm: String = DeviceHelper.getPlatform(),
    val supdChannel : String = ChannelUtils.getSupdChannel(),
    val supdCode : String = Build.BRAND,
    var totalFee: String? = null,
    val versionCode: String = AppUtils.getAppVersionCode().toString(),
    val versionNum: String = AppUtils.getAppVersionName()
)
