/*
 * Supplies the shop home screen with data as cold flows: an ad fetched by a region-dependent slot
 * id, car model categories, and one page of car models for a category. Each network call runs on
 * Dispatchers.IO, maps a BaseResult to Result.Success or Result.Failure, and emits it once. A
 * thrown request error becomes BaseResult.failure before that mapping. Any other exception in a
 * flow is only logged, so the collector sees completion with no value.
 */
package cn.mellator.zt360.module.shop.activity

import ad.AdInfo

import cn.mellator.zt360.library.common.base.ApiException
import cn.mellator.zt360.library.common.base.BaseResult
import cn.mellator.zt360.library.common.base.Result
import cn.mellator.zt360.library.common.bean.CarModelCategoryBean
import cn.mellator.zt360.library.common.helper.DeviceHelper
import cn.mellator.zt360.library.common.helper.LanguageHelper
import cn.mellator.zt360.library.common.helper.ad.AdHelper
import cn.mellator.zt360.library.common.helper.net.OkHttpCreator
import cn.mellator.zt360.module.shop.api.ShopHomeServiceKt
import cn.mellator.zt360.module.shop.base.BasePageBean
import cn.mellator.zt360.module.shop.bean.request.CarModelCategoryRequest
import cn.mellator.zt360.module.shop.bean.request.CarModelListRequest

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import app.log.GlobalLogger

import app.util.CommonUtils as LogUtils

import cn.mellator.zt360.library.common.helper.device.DeviceHelper as DeviceIdHelper

// 商店数据仓库
class ShopHomeRepo {
    companion object{
        val sTag = "ShopHomeRepo"
    }
    /**
     * Chosen once per instance: mainland devices use one slot id, all others the overseas one.
     */
    private val AD_ID = if(DeviceHelper.isMainLandDevice()) "ZT360" else "OSZT360"

    suspend fun fetchAd(): Flow<Result<AdInfo>> {
        // channelFlow lets the getAdv callback push results from outside the builder body, and
        // trySend does not suspend, so it can be called there.
        return channelFlow<Result<AdInfo>> {
            AdHelper.getInstance().getAdv(AD_ID) { adInfo ->
                trySend(Result.Success(adInfo))
            }

            // Keeps the channel open until the collector cancels, so later callbacks are still
            // delivered; without it the channel could close as soon as the block returned, before
            // the callback ran.
            awaitClose { }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun fetchClassificationInfo() = flow {
        val baseResult = fetchRealClassificationInfo()
        val result = if (baseResult.isSuccess) {
            GlobalLogger.INSTANCE.debug(sTag, "fetchRealClassificationInfo ${baseResult.data}")
            Result.Success(baseResult.data)
        } else {
            Result.Failure(baseResult.msg, ApiException(baseResult.msg))
        }
        emit(result)
    }.flowOn(Dispatchers.IO).catch {
        LogUtils.logError(sTag, "fetchClassificationInfo exception")
    }

    private suspend fun fetchRealClassificationInfo(): BaseResult<List<CarModelCategoryBean>> {
        val carModelCategoryRequest = CarModelCategoryRequest()
        // The level is fixed at "1", and the language follows the app's current setting.
        carModelCategoryRequest.setLevel("1")

        carModelCategoryRequest.setLanguage(LanguageHelper.getLanguage(Utils.getApp()))

        val baseResult:BaseResult<List<CarModelCategoryBean>> = try {
            OkHttpCreator.INSTANCE.retrofitService(ShopHomeServiceKt::class.java).getCarModelCategory(carModelCategoryRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            // Turning the exception into a BaseResult lets the callers branch on isSuccess instead
            // of catching.
            BaseResult.failure(e)
        }
        GlobalLogger.INSTANCE.debug(sTag, "baseResult $baseResult")
        return baseResult
    }

    suspend fun fetchCarModelInfo(categoryId: String?, pageBean: BasePageBean) = flow {
        val carModelInfoRequest = CarModelListRequest()

        carModelInfoRequest.setLanguage(LanguageHelper.getLanguage(Utils.getApp()))
        carModelInfoRequest.setImeiTwo(DeviceIdHelper.getDeviceId())

        // currPage holds the last loaded page, so the next one is requested: "0" sends "1", "2"
        // sends "3". A non-numeric value throws here, and the catch below only logs it.
        carModelInfoRequest.setCurrPage((pageBean.currPage.toInt() + 1).toString())
        carModelInfoRequest.setPageSize(pageBean.pageSize)
        carModelInfoRequest.setCategoryId(categoryId)
        carModelInfoRequest.setVersionCode(AppUtils.getAppVersionCode())

        val baseResult = try {
            OkHttpCreator.INSTANCE.retrofitService(ShopHomeServiceKt::class.java).getCarModelList(carModelInfoRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResult.failure(e)
        }
        val result = if (baseResult.isSuccess) {
            Result.Success(baseResult.data)
        } else {
            // Unlike the category call, this failure also carries the server's code.
            Result.Failure(baseResult.msg, ApiException(baseResult.msg), baseResult.code)
        }
        emit(result)
    }.flowOn(Dispatchers.IO).catch {
        LogUtils.logError(sTag, "fetchCarModelInfo exception")
    }
}
