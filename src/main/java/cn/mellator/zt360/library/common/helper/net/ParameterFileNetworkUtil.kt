/*
 * Wraps three calls on ParameterUpLoadService, each created fresh from OkHttpCreator's shared
 * Retrofit. It fetches this device's parameter file info, uploads a file as a multipart form with
 * the device id and a fixed param part, and downloads a file to a local path. Upload and info
 * results reach success or fail lambdas from Retrofit enqueue callbacks. The download saves the
 * body to a File before its callback runs. The device id from DeviceHelper identifies the device
 * in both the info and upload requests.
 */
package cn.mellator.zt360.library.common.helper.net

import cn.mellator.zt360.library.common.api.ParameterUpLoadService
import cn.mellator.zt360.library.common.bean.ParameterUpLoadBean
import cn.mellator.zt360.library.common.helper.device.DeviceHelper
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import net.NetError
import net.NetResult

object ParameterFileNetworkUtil {

    /**
     * 上传时附带的请求参数，固定值：param
     */
    private const val requestParam = "param"

    /**
     * 通知下载回调
     */
    private fun notifyDownloadCallback(resultCallBack: (File) -> Unit, file: File) {
        resultCallBack(file)
    }

    /**
     * 保存下载的文件
     */
    @Throws(IOException::class)
    private fun saveDownloadedFile(savePath: String, body: ResponseBody): File {
        val inputStream = body.byteStream()
        val destinationFile = File(savePath)
        val buffer = ByteArray(2014)
        var bytesRead: Int
        // body.use closes the response body even if copying throws, and the inner use closes the
        // output file.
        body.use {
            FileOutputStream(destinationFile).use { outputStream ->
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }
        }
        inputStream.close()
        return destinationFile
    }

    /**
     * 下载文件
     */
    fun downloadFile(downloadUrl: String, savePath: String, resultCallBack: (File) -> Unit) {

        val service =
            OkHttpCreator.INSTANCE.getEasyRetrofit().create(ParameterUpLoadService::class.java)
        val call = service.downloadFile(downloadUrl)
        call.map {
            saveDownloadedFile(savePath, it)
        }.subscribe({
            notifyDownloadCallback(resultCallBack, it)
        }, {
            it.printStackTrace()
        })
    }

    /**
     * 获取参数文件信息
     */
    fun getDownLoadFileInfo(
        success: (NetResult) -> Unit, fail: (NetError) -> Unit
    ) {
        val service =
            OkHttpCreator.INSTANCE.getEasyRetrofit().create(ParameterUpLoadService::class.java)
        // The device id is the only argument sent, so the returned info belongs to this device.
        val deviceId = DeviceHelper.getDeviceId()
        service.getFileInfo(deviceId).enqueue(object : Callback<ParameterUpLoadBean> {
            override fun onResponse(
                call: Call<ParameterUpLoadBean>,
                response: Response<ParameterUpLoadBean>
            ) {
                // Non-2xx responses and transport failures both go to fail, as a NetError holding
                // the HTTP status or the transport error.
                if (response.isSuccessful) {
                    success.invoke(NetResult(response.body()))
                } else {
                    fail.invoke(NetError("HTTP " + response.code()))
                }
            }

            override fun onFailure(call: Call<ParameterUpLoadBean>, t: Throwable) {
                fail.invoke(NetError(t.toString()))
            }
        })
    }

    /**
     * 上传参数文件
     */
    fun uploadParameterFile(
        file: File,
        success: (NetResult) -> Unit,
        fail: (Throwable) -> Unit,
        name: String = "file"
    ) {
        // The file part is sent under the form field given by name, "file" by default, with the
        // file's own name as its filename.
        val mediaType = MediaType.parse("multipart/form-data")
        val fileBody = RequestBody.create(mediaType, file)
        val filePart = MultipartBody.Part.createFormData(
            name, file.name, fileBody
        )

        val deviceId = DeviceHelper.getDeviceId()
        val deviceIdBody = RequestBody.create(MediaType.parse("text/plain"), deviceId)
        // The param part always carries the fixed value of requestParam.
        val paramBody = RequestBody.create(MediaType.parse("text/plain"), requestParam)

        OkHttpCreator.INSTANCE.getEasyRetrofit().create(ParameterUpLoadService::class.java)
            .uploadParameter(deviceIdBody, paramBody, filePart)
            .enqueue(object : Callback<ParameterUpLoadBean> {
                override fun onResponse(
                    call: Call<ParameterUpLoadBean>, response: Response<ParameterUpLoadBean>
                ) {
                    if (response.isSuccessful) {
                        success.invoke(NetResult(response.body()))
                    } else {
                        // On a non-2xx status, fail gets a plain Exception carrying the HTTP
                        // reason phrase. getDownLoadFileInfo instead reports the status code as a
                        // NetError.
                        fail.invoke(Exception(response.raw().message()))
                    }
                }

                override fun onFailure(call: Call<ParameterUpLoadBean>, t: Throwable) {
                    // Transport failures reach fail with the original Throwable.
                    fail.invoke(t)
                }
            })
    }
}
