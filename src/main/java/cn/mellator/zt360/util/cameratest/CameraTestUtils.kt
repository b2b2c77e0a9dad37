/*
 * Runs a repeating camera self-test. After a delay it checks whether the AVM library has flagged a
 * first frame, records the outcome and relaunches the whole app, so each cycle spans a restart.
 * The running flag lives in SharedPreferences and the results in a memory-and-disk cache. A fresh
 * instance after relaunch therefore reloads the history and resumes while the flag is still set. A
 * main-thread Handler carries both delayed steps, and a floating DragDialog starts or stops the
 * loop.
 */
package cn.mellator.zt360.util.cameratest

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.log.GlobalLogger
import cn.mellator.zt360.common.DVRApplication
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.megaview.avm.AVM
import java.io.Serializable
import java.util.Date

/**
 * 摄像头测试
 */
class CameraTestUtils{
    private var testSuccessTime: Int = 0
    /**
     * Results are kept in arrival order and are mirrored to the cache on every put. This is
     * non-null once init finishes.
     */
    private var cameraTestBeanList: MutableList<CameraTestBean>?
    private var dragDialog: DragDialog? = null

    /**
     * The main looper makes both delayed steps run on the UI thread, whichever thread scheduled
     * them.
     */
    private var mHandler: Handler? = object : Handler(Looper.getMainLooper()){
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                CAMERA_TEST_TASK_WHAT -> checkCameraTestResult()
                CAMERA_TEST_RESTART_WHAT -> AppUtils.relaunchApp(true)
            }
        }
    }

    init {
        //测试成功的次数
        SPUtils
            .getInstance("camera_test_sp_name")
            .getBoolean("camera_test_success_time", false)

        //读取上次已有测试结果
        val cacheList = CacheDoubleUtils.getInstance().getSerializable(CAMERA_TEST_CACHE, null)
        // A stored list is copied into a fresh mutable list. A missing or non-list entry falls
        // through to an empty list below.
        cameraTestBeanList = if (cacheList is MutableList<*>){
            (cacheList as MutableList<CameraTestBean>).toMutableList()
        }else {
            null
        }
        if (cameraTestBeanList == null) {
            cameraTestBeanList = mutableListOf()
        }

        //判断上一次测试是否正在测试中，是则继续测试
        if (isTesting()) {
            // This is how the loop survives relaunchApp: the new process builds a new instance,
            // sees the persisted flag and schedules the next check.
            startTest()
        }
    }

    private fun checkCameraTestResult(){
        val date = Date()
        // 结果写缓存
        val dateString = TimeUtils
            .getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(date)
        val result = "$dateString 结果="+ (AVM.firstFrameFlag == 1)
        GlobalLogger.INSTANCE.debug(TAG, result)
        // Only firstFrameFlag equal to 1 counts as a pass. On any other value the loop is stopped
        // and the flag cleared, so the relaunch that follows does not resume testing.
        if (AVM.firstFrameFlag == 1) {
            put(CameraTestBean(dateString, true))
        } else {
            //failure
            stopTest()
            setTesting(false)
            put(CameraTestBean(dateString, false))
        }

        // The relaunch is queued for both outcomes. For example, startTest at t=0 leads to a check
        // at 5 s and a relaunch at about 10 s. The new instance then queues its next check 5 s
        // after it starts.
        mHandler?.sendEmptyMessageDelayed(CAMERA_TEST_RESTART_WHAT, 5000L)
    }

    fun dismissDragDialog(){
        if (dragDialog != null)
            dragDialog!!.cancel()
    }

    fun getCameraTestResult(): List<CameraTestBean>?{
        return cameraTestBeanList
    }

    fun isTesting(): Boolean {
        return SPUtils
            .getInstance("camera_test_sp_name")
            .getBoolean(CAMERA_TEST_STATE, false)
    }

    /**
     * The whole list is rewritten under a single key each time, so the cache always holds the full
     * history.
     */
    fun put(cameraTestBean: CameraTestBean) {
        cameraTestBeanList?.add(cameraTestBean)
        CacheDoubleUtils.getInstance()
            .put(CAMERA_TEST_CACHE, cameraTestBeanList as Serializable)
    }

    /**
     * The flag is persisted so it outlives the relaunch, and init reads it back through isTesting.
     */
    fun setTesting(playing: Boolean) {
        SPUtils
            .getInstance("camera_test_sp_name")
            .put(CAMERA_TEST_STATE, playing)
    }

    /**
     * The dialog is built once on the application context and reused, while the listener is
     * replaced on every call.
     */
    fun showDragDialog(){
        if (dragDialog == null)
            dragDialog = DragDialog(DVRApplication.getInstance())
                .setXOffset(20, 100)
        if (dragDialog != null){
            dragDialog!!.setCameraTestListener(object : DragDialog.CameraTestListener{
                override fun onStart() {
                    setTesting(true)
                    startTest()
                    ToastUtils.showShort("开始自动测试")
                }

                override fun onStop() {
                    setTesting(false)
                    stopTest()
                    ToastUtils.showShort("停止自动测试")
                }
            })
        }
        if (dragDialog != null)
            dragDialog!!.show()
    }

    /**
     * Only the first check is queued here. Later cycles come from the relaunch and init, not from
     * rescheduling in this method.
     */
    fun startTest(){
        GlobalLogger.INSTANCE.debug(TAG, "开始测试")
        mHandler?.sendEmptyMessageDelayed(CAMERA_TEST_TASK_WHAT, 5000L)
    }

    fun stopTest(){
        GlobalLogger.INSTANCE.debug(TAG, "停止测试")
        // Pending checks and any queued restart message are removed.
        mHandler?.removeMessages(CAMERA_TEST_TASK_WHAT)
        mHandler?.removeMessages(CAMERA_TEST_RESTART_WHAT)
    }

    data class CameraTestBean(
        val date: String,
        val state: Boolean
    ): Serializable

    companion object{
        private const val TAG = "CameraTestUtils"
        private const val CAMERA_TEST_TASK_WHAT = 0x1
        private const val CAMERA_TEST_RESTART_WHAT = 0x2
        private const val CAMERA_TEST_SP_NAME = "camera_test_sp_name"
        private const val CAMERA_TEST_CACHE = "camera_test_cache"
        private const val CAMERA_TEST_STATE = "camera_test_state"

        /**
         * The private getter builds the instance on first access. Because get() is synchronized,
         * two threads cannot each construct one.
         */
        private var instance: CameraTestUtils? = null
            private get() {
                if (field == null)
                    field = CameraTestUtils()
                return field
            }

        @Synchronized
        fun get(): CameraTestUtils {
            return instance!!
        }
    }
}
