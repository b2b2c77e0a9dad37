/*
 * Keeps a local store of car models in step with the server's list and groups the stored rows for
 * display. loadAllCarModels fetches models from MyCarRepo and passes each color entry to
 * addCarModel, which inserts or updates one stored row keyed by file MD5. loadAllCarModel reads
 * the stored rows back, groups them by modelId, flags groups in use through CarModelSetter, and
 * moves default groups to the end. isDownloaded patches cached download records for default URLs
 * before asking CarModelSetter.
 */
package cn.mellator.zt360.ui.activity.mycar

import app.car.CarModelDao
import cn.mellator.zt360.R
import cn.mellator.zt360.bean.CarModelResponse
import cn.mellator.zt360.bean.ColorListBean
import cn.mellator.zt360.common.car.AppInfo
import cn.mellator.zt360.library.common.base.BaseViewModelKt
import cn.mellator.zt360.library.common.base.Result
import cn.mellator.zt360.library.common.helper.device.DeviceHelper
import cn.mellator.zt360.module.shop.CarModelSetter
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.fvsm.module_mycar.manager.CarModelData
import com.fvsm.module_mycar.manager.CarModelData_
import device.DeviceInfo
import app.download.DownloadInfo
import app.download.DownloadInfoCache
import io.objectbox.query.QueryBuilder
import app.log.GlobalLogger
import java.io.File

class MyCarViewModel : BaseViewModelKt(){

    private val tag = "MyCarViewModel"
    /**
     * Both the DAO and the repo are created on first use and shared by every method of this view
     * model.
     */
    private val sCarModelDao: CarModelDao by lazy { CarModelDao() }
    private val sRepo: MyCarRepo by lazy { MyCarRepo() }

    /**
     * Inserts or updates one stored row, matching on fileMd5 without regard to case. A matched row
     * takes a colorId only if it has none, and refreshes only modelName and previewAddress; its
     * other fields keep their stored values.
     */
    private fun addCarModel(bean: ColorListBean, carModel: CarModelResponse){
        val data = sCarModelDao.box.query()
            .equal(CarModelData_.fileMd5, bean.fileMd5, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().use { it.findFirst() }
        if (data == null){
            val c = CarModelData(0L,
                bean.modelId,
                carModel.modelName,
                carModel.modelId,
                bean.colorName,
                bean.colorId,
                bean.colorAddress,
                bean.address,
                bean.fileName,
                bean.fileSize,
                bean.fileMd5,
                bean.previewAddress,
                carModel.iconAddress)
            sCarModelDao.insert(c)
        }else{
            if (data.colorId == null) {
                data.colorId = bean.colorId
            }
            data.modelName = carModel.modelName
            data.previewAddress = bean.previewAddress
            sCarModelDao.box.put(data)
        }
    }

    fun isCurrentUse(address: String?): Boolean {
        // A null address gives false without calling CarModelSetter.
        return CarModelSetter.currentUse(address ?: return false)
    }

    fun isDownloaded(downloadUrl: String): Boolean {
        //兼容缓存的默认设置无md5及path字段问题
        val instance = DownloadInfoCache.readInfo(downloadUrl)
        // Runs only for URLs containing "default" whose cached record is not yet checked. When
        // that record has an md5 and its path points to an existing file, the record is rewritten
        // as completed, with writeBytes and totalBytes both set to the file length.
        if (instance != null && !instance.isChecked && downloadUrl.contains("default")) {
            instance.isChecked = true
            val md5 = instance.md5.orEmpty()
            val path = instance.path.orEmpty()
            //update
            if (md5.isNotBlank()) {
                val file = File(path)
                if (path.isNotBlank() && file.exists()) {
                    val length = file.length()
                    DownloadInfoCache.writeInfo(downloadUrl,
                        DownloadInfo(uri = downloadUrl, md5 = md5, path = path,
                            writeBytes = length,
                            totalBytes = length,
                            isCompleted = true))
                }
            }
        }
        return CarModelSetter.isDownload(downloadUrl)
    }

    fun isLogin(): Boolean {
        return AppInfo.isLogin()
    }

    // 获取所有车型数据
    fun loadAllCarModel(): MutableList<MyCarData> {
        val result = sCarModelDao.all
        val allData = mutableListOf<MyCarData>()
        val indexes = mutableMapOf<String, Int>()
        var cnt = 0
        // Example: rows A(m1), B(m2, default), C(m1) give group m1 at index 0 holding A and C, and
        // group m2 at index 1 + 3 = 4. The sort then puts m1 before m2. Only the first row of a
        // group is checked for "default", and a group is marked in use if any of its rows is
        // current.
        result.forEach {
            val key = it.modelId
            if (indexes.containsKey(key)) {
                val index = indexes[key]!!
                allData[index].models.add(it)
                if (isCurrentUse(it.address)) {
                    allData[index].use = true
                }
            } else {
                indexes[key] = cnt
                if (it.colorName == "default") {
                    it.modelName = StringUtils.getString(R.string.public_edition)
                }
                val data = mutableListOf(it)
                // default models are indexed past all other models
                val index = if (it.colorName == "default") cnt + result.size else cnt
                allData.add(MyCarData(use = isCurrentUse(it.address), index = index, models = data))
                cnt++
            }
        }
        // With zero groups or one group, order already holds.
        if (allData.size > 1) { //默认车型置后
            allData.sortBy { it.index }
        }
        return allData
    }

    fun restore(){
        // Deletes the stored non-default cars and leaves the default entries.
        sCarModelDao.removeNonDefaultCars()
    }

    suspend fun loadAllCarModels(): Boolean {
        if (!NetworkUtils.isConnected()) return false
        return when(val result = sRepo.fetchMyCar()){
            is Result.Success -> {
                // An empty server list leaves stored cars untouched, and the call still returns
                // true.
                if (result.data.isNotEmpty()) {
                    sCarModelDao.removeNonDefaultCars()
                }
                result.data.forEach{ carModelResponse->
                    GlobalLogger.INSTANCE.debug(tag, "carModelResponse ${carModelResponse.modelName}")
                    carModelResponse.colorList?.forEach{ color ->
                        GlobalLogger.INSTANCE.debug(tag, "color $color")
                        addCarModel(color, carModelResponse)
                    }
                }
                true
            }
            is Result.Failure -> {
                GlobalLogger.INSTANCE.warn(tag, "Failure=${result.message}, ${result.throwable}")
                false
            }
            else -> false
        }
    }

    suspend fun loadDeviceInfo(): DeviceInfo? {
        val id = DeviceHelper.getDeviceId()
        val r = sRepo.fetchDeviceInfo(id)
        // On success the device info is saved before it is returned; any other result gives null.
        return if (r is Result.Success) r.data.apply { save() } else null
    }

    suspend fun logout(): Boolean{
        // Returns true without doing any work.
        return true
    }
}
