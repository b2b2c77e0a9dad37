/*
 * Fetches the user's cars and a model's device info through a Retrofit car service, turning each
 * reply into a Result. Any exception is logged with its stack trace and returned as a Failure with
 * an empty message instead of being thrown.
 */
package cn.mellator.zt360.ui.activity.mycar

import cn.mellator.zt360.api.ICarService
import cn.mellator.zt360.bean.CarModelResponse
import cn.mellator.zt360.library.common.base.Result
import cn.mellator.zt360.library.common.helper.LanguageHelper
import cn.mellator.zt360.library.common.helper.device.DeviceHelper
import cn.mellator.zt360.library.common.helper.net.OkHttpCreator
import cn.mellator.zt360.model.UserModelRequest
import com.blankj.utilcode.util.Utils
import device.DeviceInfo
import app.util.CommonUtils.logError

class MyCarRepo {

    suspend fun fetchMyCar(): Result<List<CarModelResponse>> {
        return try {
            // 请求   我所有的的车
            val request = UserModelRequest(DeviceHelper.getDeviceId())
            val result = OkHttpCreator.INSTANCE.retrofitService(ICarService::class.java).fetchUserModels(request)
            // A success flag with null data still becomes a Failure carrying the server message.
            if (result.isSuccess && result.data != null) {
                Result.Success(result.data)
            } else {
                Result.Failure(result.msg)
            }
        } catch (e: Exception) {
            logError("MyCarRepo", "fetchMyCar ${e.message}")
            e.printStackTrace()
            Result.Failure("")
        }
    }

    suspend fun fetchDeviceInfo(modleName: String): Result<DeviceInfo> {
        return try {
            // The model name is sent together with the app's current language, so the returned
            // info can vary with locale.
            val result = OkHttpCreator.INSTANCE.retrofitService(ICarService::class.java).fetchDeviceInfo13(
                modleName,
                LanguageHelper.getLanguage(Utils.getApp())
            )
            if (result.isSuccess && result.data != null) {
                Result.Success(result.data)
            } else {
                Result.Failure(result.msg)
            }
        } catch (e: Exception) {
            logError("MyCarRepo", "fetchDeviceInfo ${e.message}")
            e.printStackTrace()
            Result.Failure("")
        }
    }

}
