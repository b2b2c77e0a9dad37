/*
 * Reports the device's handling of remote live-stream and picture commands to a server. Commands
 * arrive through onReceiveOrderEvent and the other ILiveEvent overrides. Each one launches a
 * coroutine in one shared IO scope, which builds a request, calls the ILiveService Retrofit
 * service and logs the result. Exceptions are caught and logged inside every coroutine, so callers
 * never see a failure. Picture uploads first check the file and build a multipart form, then
 * launch a further coroutine for the network call.
 */
package cn.mellator.zt360.live

import app.log.GlobalLogger
import app.util.CommonUtils

import cn.mellator.zt360.api.ILiveService
import cn.mellator.zt360.library.common.account.UserManager
import cn.mellator.zt360.library.common.helper.DeviceHelper
import cn.mellator.zt360.library.common.helper.net.OkHttpCreator
import cn.mellator.zt360.model.CommandTraceRequest
import cn.mellator.zt360.model.LiveStreamRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File

/**
 * @description: 默认的实况事件直播实现
 */
class DFLiveEvent : ILiveEvent {

    /**
     * Created on first use. The SupervisorJob keeps one failed report from cancelling the others.
     * Nothing here cancels the scope, so launched work outlives the caller.
     */
    private val liveEventScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * 上报接收启动直播的状态
     */
    private fun reportReceiveLiveStatus(taskId: String) {
        // Returns at once. The report runs on an IO thread, and its outcome is only written to the
        // log.
        liveEventScope.launch {
            try {
                val service = OkHttpCreator.INSTANCE.retrofitService(ILiveService::class.java)
                val request = CommandTraceRequest.newReceiveStartLiveRequest(taskId)
                val result = service.reportCommandTrace(request)
                GlobalLogger.INSTANCE.info(TAG, "report receive live $result")
            } catch (e: Exception) {
                CommonUtils.logException(TAG, e)
            }
        }
    }

    /**
     * 上报接收停止直播状态
     */
    private fun reportReceiveStopLiveStatus(taskId: String) {
        liveEventScope.launch {
            try {
                val service = OkHttpCreator.INSTANCE.retrofitService(ILiveService::class.java)
                val request = CommandTraceRequest.newReceiveStopLiveRequest(taskId)
                val result = service.reportCommandTrace(request)
                GlobalLogger.INSTANCE.info(TAG, "report receive live $result")
            } catch (e: Exception) {
                CommonUtils.logException(TAG, e)
            }
        }
    }

    /**
     * 上报接收拍照
     */
    private fun reportReceiveTakePicture(taskId: String) {
        liveEventScope.launch {
            try {
                val service = OkHttpCreator.INSTANCE.retrofitService(ILiveService::class.java)
                val request = CommandTraceRequest.newReceiveTakePictureRequest(taskId)
                val result = service.reportCommandTrace(request)
                GlobalLogger.INSTANCE.info(TAG, "report receive take picture $result")
            } catch (e: Exception) {
                CommonUtils.logException(TAG, e)
            }
        }
    }

    /**
     * uploadPictureFile
     */
    private fun uploadPictureFile(taskId: String, path: String) {
        // On a mainland device with no user id, nothing is uploaded. On other devices the upload
        // goes ahead without a uid and carries the taskId instead.
        if (DeviceHelper.isMainLandDevice() && UserManager.get().mUid.isNullOrEmpty()) {
            CommonUtils.logError(TAG, "国内版本 未登录 不上传照片")
            return
        }
        val file = File(path)
        // A missing file is logged and dropped. The server gets no failure report for it.
        if (!file.exists()) {
            CommonUtils.logError(TAG, "${file.absolutePath} 不存在")
            return
        }
        GlobalLogger.INSTANCE.info(TAG, "uploadPictureFile $path")
        val mediaType = MediaType.parse("multipart/form-data")
        // OkHttp creates the file body without reading it. The bytes are read later, when the
        // request is written inside the coroutine below.
        val requestBody = RequestBody.create(mediaType, file)
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.addPart(MultipartBody.Part.createFormData("file", file.name, requestBody))
        // This is a different DeviceHelper from the imported one, so it is named in full.
        multipartBuilder.addFormDataPart(
            "deviceId",
            cn.mellator.zt360.library.common.helper.device.DeviceHelper.getDeviceId()
        )
        multipartBuilder.addFormDataPart("mediaType", "panoramic")
        multipartBuilder.addFormDataPart("fileSize", file.length().toString())
        multipartBuilder.addFormDataPart("time", System.currentTimeMillis().toString())
        multipartBuilder.setType(MultipartBody.FORM)
        // Exactly one identifier is added: taskId when the user id is null or empty, uid
        // otherwise.
        if (UserManager.get().mUid.isNullOrEmpty()) {
            multipartBuilder.addFormDataPart("taskId", taskId)
        } else {
            multipartBuilder.addFormDataPart("uid", UserManager.get().mUid!!)
        }
        GlobalLogger.INSTANCE.info(TAG, "multipartBody $multipartBuilder")
        liveEventScope.launch {
            try {
                val service = OkHttpCreator.INSTANCE.retrofitService(ILiveService::class.java)
                // The service receives the form's parts in the order they were added. That order
                // is the file, deviceId, mediaType, fileSize, time, then the identifier chosen
                // above.
                val result =
                    service.uploadPicture(multipartBuilder.build().parts())
                GlobalLogger.INSTANCE.info(TAG, "uploadPictureFile $result")
            } catch (e: Exception) {
                CommonUtils.logException(TAG, e)
            }
        }
    }

    /**
     * 接收事件
     */
    override fun onReceiveOrderEvent(taskId: String, order: String) {
        GlobalLogger.INSTANCE.info(TAG, "onReceiveOrderEvent $order")
        // Each listed code only reports that the order was received. It does not start or stop a
        // stream or take a picture here. Any other order string is logged and otherwise ignored.
        when (order) {
            "001" -> {
                reportReceiveLiveStatus(taskId)
            }

            "002" -> {
                reportReceiveStopLiveStatus(taskId)
            }

            "003" -> {
                reportReceiveTakePicture(taskId)
            }
        }
    }

    /**
     * 上报开始直播
     */
    override fun reportStartLive(taskId: String) {
        GlobalLogger.INSTANCE.info(TAG, "reportStartLive")
        // This goes through reportLiveStreamStatus, not the command-trace endpoint used by the
        // receipt reports.
        liveEventScope.launch {
            try {
                val service = OkHttpCreator.INSTANCE.retrofitService(ILiveService::class.java)
                val request = LiveStreamRequest.newStartLiveStreamRequest(taskId)
                val result = service.reportLiveStreamStatus(request)
                GlobalLogger.INSTANCE.info(TAG, "report start live result $result")
            } catch (ex: Exception) {
                CommonUtils.logException(TAG, ex)
            }
        }
    }

    /**
     * 拍照失败
     */
    override fun takePictureFailureEvent(taskId: String) {
        GlobalLogger.INSTANCE.info(TAG, "takePictureFailureEvent")
        liveEventScope.launch {
            try {
                val service = OkHttpCreator.INSTANCE.retrofitService(ILiveService::class.java)
                // The reason sent is always the fixed text "take picture fail", whatever caused
                // the failure.
                val request =
                    CommandTraceRequest.newExecuteTakePictureFailure(taskId, "take picture fail")
                val result = service.reportCommandTrace(request)
                GlobalLogger.INSTANCE.info(TAG, "upload picture failure result $result")
            } catch (ex: Exception) {
                CommonUtils.logException(TAG, ex)
            }
        }
    }

    /**
     * 上报图片路径
     */
    override fun uploadPictureResByPath(taskId: String, path: String) {
        GlobalLogger.INSTANCE.info(TAG, "uploadPictureResByPath $path")
        // uploadPictureFile launches its own coroutine for the network call. This try therefore
        // covers only the file checks and form assembly. A failed upload is caught in the inner
        // coroutine, not here.
        liveEventScope.launch {
            try {
                uploadPictureFile(taskId, path)
            } catch (ex: Exception) {
                CommonUtils.logException(TAG, ex)
            }
        }
    }

    companion object {
        /**
         * Tag used on every log line this class writes.
         */
        private const val TAG = "DFLiveEvent"
    }

}
