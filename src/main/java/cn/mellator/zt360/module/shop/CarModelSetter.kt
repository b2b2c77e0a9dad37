/*
 * Wraps the ICarModelSetter service fetched from ModularServiceProvider and converts download URLs
 * to local paths through DownloadInfoCache before delegating to it. If the service is absent, the
 * delegating calls return false or null. isDownload combines the delegate's warehousing check with
 * a blocking DownloadRepositoryImpl query. setDefault finds a default car model in the ObjectBox
 * store, resolves its cached path and applies it.
 */
package cn.mellator.zt360.module.shop

import app.car.CarModelBoxProvider

import cn.mellator.zt360.modular.service.ModularServiceProvider
import cn.mellator.zt360.modular.service.zt360.car.model.ICarModelSetter
import cn.mellator.zt360.modular.service.zt360.car.model.SetterModel

import com.fvsm.module_mycar.manager.CarModelData
import com.fvsm.module_mycar.manager.CarModelData_

import app.download.DownloadInfoCache
import app.download.DownloadRepositoryImpl

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.runBlocking

import app.log.GlobalLogger

object CarModelSetter : ICarModelSetter {
    private val tag = "CarModelSetter"
    /**
     * Resolved lazily on first use and may be null; the members below turn a null service into
     * false or null.
     */
    private val sSetter: ICarModelSetter? by lazy { ModularServiceProvider.INSTANCE.fetchService(ICarModelSetter::class.java) }

    override fun currentUse(): String? = sSetter?.currentUse()

    /**
     * Unlike the interface parameter, this takes a download URL and maps it to its cached path
     * first, so an unknown URL or a missing path yields false.
     */
    override fun currentUse(downloadUrl: String) = DownloadInfoCache.readInfo(downloadUrl)?.path?.let { sSetter?.currentUse(it) == true } ?: false

    override fun hasWarehousing(absPath: String): Boolean = sSetter?.hasWarehousing(absPath) ?: false

    fun isDownload(downloadUrl: String): Boolean {
        val info = DownloadInfoCache.readInfo(downloadUrl)
        if (info == null) {
            GlobalLogger.INSTANCE.info(tag, "med download($downloadUrl) not has info.")
            return false
        }
        GlobalLogger.INSTANCE.info(tag, "med download info=$info")
        val path = info.path
        if (path == null) {
            // With no local path recorded, only the repository's answer counts; runBlocking blocks
            // the calling thread until fetchDefault returns.
            val isDownloaded = runBlocking { DownloadRepositoryImpl.fetchDefault(downloadUrl) }
            GlobalLogger.INSTANCE.info(tag, "med download($downloadUrl) $isDownloaded")
            return isDownloaded
        }
        val hasWarehousing = hasWarehousing(path)
        val isDownloaded = runBlocking { DownloadRepositoryImpl.fetchDefault(downloadUrl) }
        GlobalLogger.INSTANCE.info(tag, "med download($downloadUrl) " +
                "hasWarehousing=$hasWarehousing, isDownloaded=$isDownloaded")
        // Either check is enough: warehousing true with isDownloaded false still returns true.
        return hasWarehousing || isDownloaded
    }


    fun pathByDownloadUrl(downloadUrl: String) = DownloadInfoCache.readInfo(downloadUrl)?.path

    override fun setCarModel(absPath: String, model: SetterModel): Boolean {
        // Any string starting with http, including https, throws, so callers must pass a path such
        // as one from pathByDownloadUrl.
        if (absPath.startsWith("http"))
            throw RuntimeException("Not a network address, but an absolute path.")
        return sSetter?.setCarModel(absPath, model) == true
    }

    fun setDefault(): Boolean {
        val cms = CarModelBoxProvider.boxFor<CarModelData>()
        // Matches a row whose isDefault equals "default" or whose oemId equals "oemId", ignoring
        // case, and findFirst returns one match or null.
        val query = cms.query()
            .equal(CarModelData_.isDefault, "default", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .or()
            .equal(CarModelData_.oemId, "oemId", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
        val find = try {
            query.findFirst()
        } finally {
            // Closing in finally releases the query even when findFirst throws.
            query.close()
        }
        val downloadUrl = find?.downloadUrl
        if (downloadUrl != null) {
            val path = CarModelSetter.pathByDownloadUrl(downloadUrl)
            if (path != null)
                return this.setCarModel(path, model = SetterModel.WAREHOUSING_AND_REFIT)
        }

        // Reached when no row matches, the row has no download URL, or that URL has no cached
        // path.
        return false
    }
}
