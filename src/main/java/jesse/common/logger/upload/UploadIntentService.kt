/*
 * Handles log maintenance in a foreground IntentService, which processes each start intent in turn
 * on a worker thread. An upload intent flushes the logger, zips the log directory into a
 * timestamped file beside it, sends that file with an HTTP PUT to a URL built from the configured
 * UploadConfig sink, then deletes the zip. A check intent deletes files in name order until no
 * more than logDay remain. The companion functions put the current global LoggerConfig into the
 * intent and call startForegroundService. onCreate and onStart then call startForeground so the
 * service is promoted once it is running.
 */
package jesse.common.logger.upload

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.log.GlobalLogger
import app.log.LoggerConfig
import com.blankj.utilcode.util.ZipUtils
import upload.UploadConfig
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Foreground [IntentService] that zips and uploads the log directory, or deletes
 * the oldest log files when there are too many.
 */
class UploadIntentService : IntentService("UploadIntentService") {

    private val sTag=(UploadIntentService::class.java).simpleName
    /**
     * Intents with a null or unknown action, or no config extra, are dropped without a log entry;
     * only an extra of the wrong type is logged.
     */
    public override fun onHandleIntent(intent: Intent?) {
        when (intent?.action) {
            ACTION_UPLOAD -> {
                val config = intent.getSerializableExtra(EXTRA_CONFIG)
                if (config != null) {
                    if (config is LoggerConfig) {
                        handleUploadLog(config)
                    } else {
                        GlobalLogger.INSTANCE.warn(sTag, "not is class LoggerConfig.")
                    }
                }
            }
            ACTION_CHECK -> {
                val config = intent.getSerializableExtra(EXTRA_CONFIG)
                if (config != null) {
                    if (config is LoggerConfig) {
                        handleCheckSize(config)
                    } else {
                        GlobalLogger.INSTANCE.warn(sTag, "not is class LoggerConfig.")
                    }
                }


            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A service started with startForegroundService must call startForeground soon afterwards;
        // doing it here covers the first intent.
        startMyForeground()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        // Repeated for each later start, posting the same notification id 1 again.
        startMyForeground()
    }

    private fun handleUploadLog(config: LoggerConfig) {
        val dir = File(config.logPath)
        if (!dir.exists()) {
            GlobalLogger.INSTANCE.warn(sTag, "handleUploadLog(), log dir(${dir.absolutePath}) not exists.")
            return
        }
        GlobalLogger.INSTANCE.flush(true)

        val formatter: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val currentTime = formatter.format(Date())
        // Writing the zip to the parent directory keeps it out of the directory being zipped. Its
        // name is namePrefix, an underscore and a 14-digit second-resolution time.
        val destFile = File(dir.parentFile, "${config.namePrefix}_${currentTime}.zip")
        val ret = zip(sourceFile = dir, destFile = destFile)
        GlobalLogger.INSTANCE.info(sTag, "src file(${dir.absolutePath}, dest file(${destFile.absolutePath}) ret=$ret")


        // Without a sink this throws out of onHandleIntent, before the upload and before the zip
        // is deleted.
        val sink = GlobalLogger.sink
                ?: throw RuntimeException("please add class UploadConfig.")
        val uploadRet = upload(destFile, sink)
        GlobalLogger.INSTANCE.info(sTag, "upload ret=$uploadRet")
        // The zip is removed whatever the upload result; the log directory itself is kept.
        destFile.delete()

    }

    private fun handleCheckSize(config: LoggerConfig) {
        val dir = File( config.logPath)
        if (!dir.exists()) {
            GlobalLogger.INSTANCE.warn(sTag, "handleCheckSize(), log dir(${dir.absolutePath}) not exists.")
            return
        }

        val files = dir.listFiles() ?: return
        // logDay is used as the maximum number of files kept; nothing is deleted at or below it.
        if (files.size > config.logDay) {

            // Plain string order of file names, so files are removed first-name-first.
            val logFiles = files.sortedWith(Comparator { o1, o2 ->
                compareValues(o1.name, o2.name)
            })

            // Counts files still present. It drops only on a successful delete, so a file that
            // fails to delete is skipped and the loop tries the next one. With 10 files and logDay
            // 7, three successful deletes bring it to 7 and stop the loop.
            var failCount = files.size

            for (index in logFiles.indices) {
                val item = logFiles[index]
                val ret = item.delete()
                GlobalLogger.INSTANCE.info(sTag, "delete log file(${item.name}). ret=$ret")
                if (ret) {
                    failCount--
                    if (failCount > config.logDay) {
                        continue
                    }
                    break
                }
            }
        } else {
            GlobalLogger.INSTANCE.info(sTag, "log files of count is secure.")
        }
    }

    private fun zip(sourceFile: File, destFile: File): Boolean {
        if (!sourceFile.exists()) {
            GlobalLogger.INSTANCE.info(sTag, "not exists src(${sourceFile.absolutePath}) file")
            return false
        } else {
            // The destination and its missing parent directories are created before zipping.
            if (!destFile.exists()) {
                if (!destFile.parentFile.exists()) {
                    destFile.parentFile.mkdirs()
                }
                destFile.createNewFile()
            }

            // ZipUtils.zipFile opens the stream and closes it even if zipping throws. Its result
            // becomes the return value.
            return ZipUtils.zipFile(sourceFile, destFile)


        }
    }

    private fun startMyForeground() {

        val channelName = "upload_log_service"
        val channelId = "20211130"

        val channel = NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_HIGH
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)


        val notification = Notification.Builder(applicationContext, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_upload).build()


        // Notification id 1 is shared by every start of this service.
        startForeground(1, notification)


    }

    private fun upload(logFile: File, uploadConfig: UploadConfig): Boolean {
        // The file is sent as the raw request body, not as a multipart form.
        val body = RequestBody.create(MediaType.get("file/*"), logFile)
        val request = Request.Builder()
                .url("${uploadConfig.uploadEndpoint()}${uploadConfig.uploadRemoteDir()}${uploadConfig.uploadRemotePath()}/${logFile.name}")
                .method("PUT", body)
                .build()

        GlobalLogger.INSTANCE.info(sTag, "Start upload log:$request")
        // A new client is built for each upload; callTimeout caps the whole call at 15 seconds on
        // top of the per-phase limits.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(15, TimeUnit.SECONDS)
        clientBuilder.readTimeout(15, TimeUnit.SECONDS)
        clientBuilder.callTimeout(15, TimeUnit.SECONDS)
        val okHttpClient = clientBuilder.build()

        return try {
            // execute blocks, which is acceptable here because onHandleIntent already runs off the
            // main thread.
            val response = okHttpClient.newCall(request).execute()
            GlobalLogger.INSTANCE.info(sTag, "response $response")
            val code = response.code()
            response.close()
            // Only exactly 200 counts as success, so a 201 or 204 is reported as "LOG NO" with its
            // code.
            if (HttpURLConnection.HTTP_OK == code) {
                //上传日志成功
                showToast(applicationContext, "LOG YES")
                true
            } else {
                showToast(applicationContext, "LOG NO $code")
                false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showToast(applicationContext, "LOG ERROR")
            false
        }
    }

    companion object {
        @JvmStatic
        fun uploadNow(context: Context) {
            // The config is stored with getSerializableExtra's counterpart, so it must be
            // Serializable. A null global config throws here, before the service is started.
            val intent = Intent(context, UploadIntentService::class.java).apply {
                action = ACTION_UPLOAD
                val c = GlobalLogger.config
                if (c != null)
                    putExtra(EXTRA_CONFIG, c)
                else {
                    throw RuntimeException("please use class XLoggerFactory.")
                }
            }
            context.startForegroundService(intent)
        }

        @JvmStatic
        fun checkNow(context: Context) {
            val intent = Intent(context, UploadIntentService::class.java).apply {
                action = ACTION_CHECK
                val c = GlobalLogger.config
                if (c != null)
                    putExtra(EXTRA_CONFIG, c)
                else {
                    throw RuntimeException("please use class XLoggerFactory.")
                }
            }
            context.startForegroundService(intent)
        }


        /**
         * Matched in onHandleIntent; the constants are private, so only uploadNow and checkNow
         * build these intents.
         */
        private const val ACTION_UPLOAD = "jesse.common.logger.upload.action.UPLOAD_LOG"
        private const val ACTION_CHECK = "jesse.common.logger.upload.action.CHECKER"
        private const val EXTRA_CONFIG = "jesse.common.logger.upload.extra.CONFIG"

    }

    /**
     * Toasts need a looper thread. From the worker thread the toast is posted to the main looper;
     * on the main thread it is shown directly.
     */
    fun showToast(context: Context, text: String) {
        if (Looper.myLooper() == context.mainLooper) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            Handler(context.mainLooper).post {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
