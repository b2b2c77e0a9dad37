/*
 * Shows a dialog that downloads one car model resource pack with okdownload, shows its size and
 * progress, and closes itself when that download ends. startLoadTask reads sCarModelData, reports
 * the start, stores the URL in the shared nowDownloadUrl and enqueues the task. The task's
 * listener posts DownLoadInfo values to the companion's LiveData. observeLoadTask turns those
 * posts into progress-bar updates, Callback calls and dismissal, but only for the URL held in
 * nowDownloadUrl. Every instance shares the companion fields, so starting a task in one dialog
 * changes which posts every other open observer reacts to.
 */
package cn.mellator.zt360.module.shop.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import download.CallbackHolder
import app.download.CompletedCallbackBlock
import app.download.DownloadInfoCache
import app.download.DownloadListener
import app.download.DownloadResult
import app.download.DownloadTaskFactory
import app.download.ProgressCallbackBlock
import app.download.StartedCallbackBlock
import app.download.DownloadInfo as TcDownloadInfo
import app.log.GlobalLogger
import app.util.CommonUtils
import cn.mellator.zt360.library.common.api.CommonService
import cn.mellator.zt360.library.common.base.BaseResult
import cn.mellator.zt360.library.common.helper.LanguageHelper
import cn.mellator.zt360.library.common.helper.device.DeviceHelper
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver
import cn.mellator.zt360.library.common.helper.http.HttpHelper
import cn.mellator.zt360.library.common.helper.http.RxUtils
import cn.mellator.zt360.library.common.widget.loadImg
import cn.mellator.zt360.module.shop.CarModelSetter
import cn.mellator.zt360.module.shop.R
import cn.mellator.zt360.service.DownloadMultiModelsService
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.fvsm.module_mycar.manager.CarModelData
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.kotlin.enqueue4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DownloadDialog(context: Context) : AppCompatDialog(context) {
    companion object {
        /**
         * Shared by every dialog and by the listeners of every started task, so observers tell
         * tasks apart by URL, not by dialog instance.
         */
        val downloadLiveDate = MutableLiveData<DownLoadInfo>()
        /**
         * Last known total length in bytes. It starts at 100 and outlives each dialog, and
         * observeLoadTask compares against it to see when a new total arrives.
         */
        var maxProcess: Long = 100
        /**
         * URL of the most recently started task. Posts for any other URL get no progress update,
         * and only a matching completion dismisses.
         */
        var nowDownloadUrl: String = ""
    }

    /**
     * Must be set before startLoadTask. If it is null, that method shows a toast and no dialog.
     */
    var sCarModelData: CarModelData? = null
    private var sCallback: Callback? = null

    /**
     * The dialog itself, used as the lock object in observeLoadTask.
     */
    private val mDialog by lazy { this }
    val tag = javaClass.simpleName

    lateinit var progressView: ProgressBar
    lateinit var text: TextView
    private lateinit var img: ImageView

    /**
     * All three views must exist in the layout, because a missing id makes the !! throw during
     * construction.
     */
    init {
        setContentView(R.layout.dialog_download)
        val view = findViewById<ImageView>(R.id.iv_close)
        view?.setOnClickListener {
            dismiss()
        }
        text = findViewById<TextView>(R.id.tv_hint)!!
        img = findViewById<ImageView>(R.id.iv_car_mode)!!
        progressView = findViewById<ProgressBar>(R.id.progress_bar)!!
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private var workJob: Job? = null

    /**
     * Cancels the coroutine that builds and enqueues the task, so a dismiss before that coroutine
     * runs means no task is enqueued.
     */
    override fun dismiss() {
        workJob?.cancel()
        super.dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun observeLoadTask(lifecycleOwner: LifecycleOwner): DownloadDialog {
        // LiveData hands its current value to a new observer at once. Capturing that value here
        // lets the observer skip the leftover post from an earlier download, matched by identity.
        val stale = downloadLiveDate.value
        downloadLiveDate.observe(lifecycleOwner, Observer<DownLoadInfo> {
            if (it === stale) return@Observer
            synchronized(mDialog) {
                it?.tcDownloadInfo?.let { info ->
                    if (isShowing && info.url == nowDownloadUrl) {
                        val total = info.totalLength
                        // Example: maxProcess is still the default 100 and a post carries a total
                        // of 5242880 bytes. The bar max becomes 5242880 and the hint shows the
                        // size with two decimals. A post with an equal total skips this block.
                        if (maxProcess != total) {
                            maxProcess = total
                            progressView.max = total.toInt()
                            text.text = "${StringUtils.getString(R.string.resource_pack)}${ConvertUtils.byte2FitMemorySize(total, 2)}"
                            CommonUtils.logError(tag, "重置最大进度:${total}")
                        }
                        // toInt keeps only the low 32 bits, so byte counts above Int.MAX_VALUE
                        // wrap, and so does the max set above.
                        val value = (info.progressBytes).toInt()
                        progressView.progress = value
                        GlobalLogger.INSTANCE.debug(tag, "下载进度:${value}")
                    }
                }

                it?.completeStatus?.run {
                    val isNowLoadTask = (it.tcDownloadInfo?.url ?: "") == nowDownloadUrl
                    if (this is DownloadResult.DownloadSuccess) {
                        // onRefit fires for a successful completion while this dialog is shown.
                        // Its argument says whether a file path was produced.
                        if (isShowing) sCallback?.onRefit(it.tcDownloadInfo?.path != null)
                        CommonUtils.logError(tag, "---下载成功 isNowLoadTask=$isNowLoadTask isShowing=$isShowing---")
                        // onRefit above ignores the URL, but only the current task's success
                        // closes the dialog.
                        if (isNowLoadTask) {
                            dismiss()
                        }
                    } else if (this is DownloadResult.DownloadFailed && cause != null) { // 下载失败
                        if (isNowLoadTask) {
                            sCallback?.onComplete(false)
                            ToastUtils.showLong(StringUtils.getString(R.string.tv_download_unfinished))
                            if (isShowing) {
                                dismiss()
                            }
                        }
                    }
                }
            }
        })
        return this
    }

    fun setCallback(callback: Callback): DownloadDialog {
        sCallback = callback
        return this
    }

    /**
     * The start report and the image load run first. A null downloadUrl then returns from the
     * whole method, so neither show nor the toast is reached.
     */
    fun startLoadTask() {
        // In a context sum the later dispatcher replaces the earlier one, so the coroutine runs on
        // Dispatchers.Main, which the view updates inside it need.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + Dispatchers.Main)
        sCarModelData?.let {
            GlobalLogger.INSTANCE.info(tag, "startLoadTask $it")

            reportDownloadStatus(it, "40")
            it.imageUrls?.firstOrNull()?.let { url ->
                img.loadImg(context, url, 0)
            }
            val loadUrl = it.downloadUrl ?: return
            nowDownloadUrl = loadUrl
            // Kept so dismiss can cancel it.
            workJob = scope.launch {
                progressView.progress = 0
                // Captured once, so this task's callbacks keep their own URL even after another
                // startLoadTask changes nowDownloadUrl.
                val url = nowDownloadUrl
                val listener = object : DownloadListener {
                    override fun onCompleted(tcDownloadInfo: TcDownloadInfo, completeStatus: DownloadResult) {
                        if (completeStatus is DownloadResult.DownloadSuccess) {
                            // Without a path the pack is neither cached nor set as the car model,
                            // yet the status report and the LiveData post still happen.
                            tcDownloadInfo.path?.let { path ->
                                // kept by URL, so the detail screen finds the pack as downloaded
                                DownloadInfoCache.writeInfo(url, tcDownloadInfo)
                                CarModelSetter.setCarModel(path)
                            }
                            CommonUtils.logError(tag, "---回调完成方法,设置车模,path=${tcDownloadInfo.path}---${Thread.currentThread()}---")
                            reportDownloadStatus(it, "100")
                        } else if (completeStatus is DownloadResult.DownloadFailed && completeStatus.cause != null) {
                            // retried in the background, up to three times, and the end reported
                            DownloadMultiModelsService.enqueueWork(context, url)
                        }
                        // postValue keeps only the newest pending value until the main thread
                        // takes it. A completion posted right after a progress post replaces that
                        // post, so the observer still sees the result.
                        downloadLiveDate.postValue(DownLoadInfo.getDownLoadInfoInstance(tcDownloadInfo, completeStatus = completeStatus))
                    }

                    override fun onProgress(tcDownloadInfo: TcDownloadInfo) {
                        downloadLiveDate.postValue(DownLoadInfo.getDownLoadInfoInstance(tcDownloadInfo))
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onStarted(tcDownloadInfo: TcDownloadInfo) {
                        // Resets the shared maxProcess to this task's length, so the observer
                        // treats later posts with the same total as unchanged.
                        maxProcess = tcDownloadInfo.totalLength
                        progressView.max = tcDownloadInfo.totalLength.toInt()
                        text.text = "${StringUtils.getString(R.string.resource_pack)}${ConvertUtils.byte2FitMemorySize(tcDownloadInfo.totalLength, 2)}"
                    }
                }
                val taskFactory = DownloadTaskFactory()
                val callbackHolder = CallbackHolder(listener)
                val task = taskFactory.buildTask(url, taskFactory.fileNameOf(url))
                // Starts with the model's MD5, no path, and zero offset and length. The lookup
                // below replaces the two counts when okdownload holds stored progress for this
                // task.
                val downloadInfo = TcDownloadInfo(url, it.fileMd5, null, 0L, 0L, false)
                // take over the state okdownload already stored for this task
                StatusUtil.getCurrentInfo(task)?.let { currentInfo ->
                    Log.d("TCDownloadAnyAgency", "init status with: $currentInfo")
                    downloadInfo.currentOffset = currentInfo.totalOffset
                    downloadInfo.totalLength = currentInfo.totalLength
                }
                // All three blocks get the same downloadInfo and callbackHolder objects.
                // CompletedCallbackBlock takes the factory first, unlike the other two.
                val startedBlock = StartedCallbackBlock(downloadInfo, taskFactory, callbackHolder)
                val progressBlock = ProgressCallbackBlock(downloadInfo, taskFactory, callbackHolder)
                val completedBlock = CompletedCallbackBlock(taskFactory, downloadInfo, callbackHolder)
                // The other okdownload callback slots are left unused.
                task.enqueue4(onInfoReady = startedBlock, onProgressBlock = progressBlock, onTaskEnd = completedBlock)
            }
        }
        // run returns Unit when sCarModelData is set, so the toast shows only when it is null.
        sCarModelData?.run { show() } ?: ToastUtils.showShort("download error")
    }

    /**
     * Builds the status record from the model fields, caches its JSON under the download URL, then
     * sends it with saveModelLog. The three outcome overrides only log. Without a color, the key
     * is left out rather than sent as null.
     */
    private fun reportDownloadStatus(sCarModelData: CarModelData, status: String) {
        val map = hashMapOf<String, String?>()
        sCarModelData.color?.let { map["color"] = it }
        map["modelId"] = sCarModelData.modelId
        map["modelName"] = sCarModelData.modelName
        map["oemId"] = sCarModelData.oemId
        map["state"] = status
        map["language"] = Utils.getApp().run(LanguageHelper::getLanguage)
        map["imeiTwo"] = DeviceHelper.getDeviceId()
        // the download's record by URL, which the error report and DownloadMultiModelsService read
        sCarModelData.downloadUrl?.let { CacheDoubleUtils.getInstance().put(it, GsonUtils.toJson(map)) }
        HttpHelper.getInstance().getRetrofitService(CommonService::class.java).saveModelLog(map)
            .compose(RxUtils.applySchedulers()).subscribe(object : DefaultApiObserver<BaseResult<Any>>() {
                override fun onResponse(response: BaseResult<Any>) {
                    super.onResponse(response)
                    GlobalLogger.INSTANCE.info(tag, "下载上报成功")
                }

                override fun onFail(response: BaseResult<Any>, message: String) {
                    super.onFail(response, message)
                    GlobalLogger.INSTANCE.info(tag, "下载上报失败")
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    GlobalLogger.INSTANCE.info(tag, "下载上报失败")
                }
            })
    }

    /**
     * One event on the shared LiveData. Progress posts carry only the info, and completion posts
     * add completeStatus.
     */
    data class DownLoadInfo(
        var tcDownloadInfo: TcDownloadInfo? = null,
        var completeStatus: DownloadResult? = null,
        var isStart: Boolean = false
    ) {
        companion object {
            /**
             * Every getDownLoadInfoInstance call mutates this same object. The overload with
             * arguments returns a copy of it, so each posted value keeps its own fields.
             */
            private val downloadInfo = DownLoadInfo()

            fun getDownLoadInfoInstance(
                tcDownloadInfo: TcDownloadInfo,
                completeStatus: DownloadResult? = null,
                isStart: Boolean = false
            ): DownLoadInfo {
                downloadInfo.apply {
                    this.tcDownloadInfo = tcDownloadInfo
                    this.completeStatus = completeStatus
                    this.isStart = isStart
                }
                return downloadInfo.copy()
            }

            /**
             * Unlike the overload above, this returns the shared object itself with isStart set,
             * so a later call with arguments changes the fields of what it returned.
             */
            fun getDownLoadInfoInstance(): DownLoadInfo {
                return downloadInfo.apply {
                    this.isStart = true
                }
            }
        }
    }

    /**
     * Of these, the dialog calls only onRefit, on any success while it is shown, and
     * onComplete(false), when the current task fails.
     */
    interface Callback {
        fun onComplete(isSuccess: Boolean, path: String? = null)
        fun onRefit(hasPath: Boolean)
        fun onStarted(data: CarModelData)
    }

}
