/*
 * Activates the device from a key file on a USB disk. active finds the file on the first existing
 * USB disk path, reads it as UTF-8, AES-decrypts it, and sends the plaintext with the device id
 * and current language to the activation API. A missing file or blank content makes active return
 * false before any request is sent. realActive turns the observer callbacks into a suspend call
 * whose outcome is wrapped in a Result. On success a long toast showing the returned data appears
 * on the main thread, and activeCallOnJava gives non-coroutine callers a blocking entry.
 */
package cn.mellator.zt360.ui.activity.helper.activation

import app.log.GlobalLogger
import app.util.CommonUtils
import cn.mellator.zt360.R
import cn.mellator.zt360.common.DVRApplication
import cn.mellator.zt360.library.common.base.BaseResult
import cn.mellator.zt360.library.common.helper.AESHelper
import cn.mellator.zt360.library.common.helper.LanguageHelper
import cn.mellator.zt360.library.common.helper.UDiskHelper
import cn.mellator.zt360.library.common.helper.device.DeviceHelper
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver
import cn.mellator.zt360.library.common.helper.http.HttpHelper
import cn.mellator.zt360.library.common.widget.ToastUtils
import cn.mellator.zt360.model.ActiveApi
import cn.mellator.zt360.model.response.ActiveImeiTwoScanCodeRequest
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okio.Okio
import java.io.File

class UDiskActivation {

    /**
     * File name looked up directly inside the chosen USB disk directory.
     */
    private val activeFileName = "zt360.key"

    /**
     * Key passed to AESHelper.decrypt for the activation file contents.
     */
    private val key = "YOUR_AES_KEY"

    private val tag = "UDiskActivation"

    //获取激活文件路径
    private suspend fun readUDiskActiveFile(filename: String): String {
        // Returns an empty string when no disk or no file is found, and active tests for this with
        // isBlank.
        return withContext(Dispatchers.IO) {
            var activePath = ""
            UDiskHelper.getAvailableUDiskPaths()
                .filter {//过滤掉不存在的
                    // Reported paths that do not exist on the file system are dropped, so
                    // unmounted entries are skipped.
                    File(it).exists()
                }
                .let {
                    if (it.isEmpty()) {
                        // This non-local return leaves the whole withContext block with the empty
                        // path.
                        return@withContext activePath
                    }
                    // Only the first existing disk is searched, so a key file on a second disk is
                    // not found.
                    val uDiskDir = it.first()
                    val file = File(uDiskDir, filename)
                    if (file.exists()) {
                        activePath = file.absolutePath
                    }
                }
            activePath
        }
    }

    //获取激活文件内容
    private suspend fun readActiveContent(path: String): String {
        return withContext(Dispatchers.IO) {
            var content = ""
            // use closes the source even if reading throws, and an exception from a missing or
            // unreadable file propagates up to active.
            Okio.buffer(Okio.source(File(path)))
                .use {
                    content = it.readUtf8()
                }
            content
        }
    }


    //真实激活请求
    private suspend fun realActive(realContent: String, deviceId: String): Result<BaseResult<String>> {
        // Whichever observer callback fires resumes the continuation with either a success or a
        // failure Result.
        return suspendCancellableCoroutine { cont ->
            val language = LanguageHelper.getLanguage(Utils.getApp())
            val request = ActiveImeiTwoScanCodeRequest(
                "02",
                realContent,
                deviceId,
                language
            )
            HttpHelper.getInstance().getRetrofitService(ActiveApi::class.java)
                .activeImeiTwoScanCode(
                    request
                )
                .subscribe(object : DefaultApiObserver<BaseResult<String>>() {
                    override fun onResponse(result: BaseResult<String>?) {
                        super.onResponse(result)
                        result?.let {
                            // The onCancellation handler only logs, so if the caller was already
                            // cancelled the result is dropped.
                            cont.resume(
                                Result.success(it),
                                onCancellation = {
                                    CommonUtils.logError(tag, "resume $it")
                                }
                            )
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        super.onFailure(e)
                        e?.let {
                            cont.resume(
                                Result.failure(e)
                            ) {
                                CommonUtils.logError(tag, "resume $it")
                            }
                        }
                    }

                    override fun onFail(result: BaseResult<String>?, s: String?) {
                        super.onFail(result, s)
                        // A server-side rejection becomes a failure whose message is the string
                        // the observer passes as s.
                        cont.resume(
                            Result.failure(Throwable(s))
                        ) {
                            CommonUtils.logError(tag, "resume $it")
                        }
                    }
                })
        }
    }

    //激活
    suspend fun active(): Boolean {
        return withContext(Dispatchers.IO) {
            val activeFilePath = readUDiskActiveFile(activeFileName)
            if (activeFilePath.isBlank()) {
                GlobalLogger.INSTANCE.debug(tag, "no u disk activation file.")
                return@withContext false
            }
            val content = readActiveContent(activeFilePath)
            if (content.isBlank()) {
                GlobalLogger.INSTANCE.debug(tag, "activation file content is empty.")
                return@withContext false
            }
            //解密
            val realContent = AESHelper.decrypt(content, key)
            // Only the lengths are logged, not the encrypted or decrypted contents.
            GlobalLogger.INSTANCE.debug(tag, "content length=${content.length}, realContent length=${realContent.length}")
            //请求激活
            val deviceId = DeviceHelper.getDeviceId()
            val result = realActive(realContent, deviceId)
            GlobalLogger.INSTANCE.debug(tag, "active=$result")
            // A transport error and a server rejection both give false, and no toast is shown.
            if (result.isFailure) {
                return@withContext false
            }
            // The toast has to be shown on the main thread. Its text is the is_active string
            // followed by the response data in brackets, so data "OK" gives the string plus 【OK】.
            withContext(Dispatchers.Main) {
                ToastUtils.showLongToast(
                    DVRApplication.getInstance(),
                    StringUtils.getString(R.string.is_active) + '【' + result.getOrNull()?.data + '】'
                )
            }
            // Reached only after the server responded successfully.
            true
        }
    }

    /**
     * Blocks the calling thread until active completes, including the network round trip. Calling
     * it on the main thread would deadlock at the switch to Main, because runBlocking is holding
     * that thread.
     */
    fun activeCallOnJava(): Boolean {
        return runBlocking {
            return@runBlocking active()
        }
    }

}
