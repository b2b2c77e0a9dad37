/*
 * Shows the splash layout, then starts RecordActivity and finishes itself. It takes the acc path
 * when the launching intent's action is "acc", as set by startByAcc, or when a RecordActivity is
 * already open and its front camera's mCamera is null. On that path it posts postCameraAcc(false),
 * waits 2000 ms and starts RecordActivity with action RECORD_ACC_ON; otherwise it starts
 * RecordActivity plainly.
 */
package cn.mellator.zt360.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.log.GlobalLogger

import cn.mellator.zt360.R
import cn.mellator.zt360.common.DVRApplication
import cn.mellator.zt360.util.Constant

import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * With 0, PAUSE_MIN_MS - d is never positive, so no minimum pause happens. A value of 1500
         * would make the plain path wait about 1500 ms minus the elapsed time.
         */
        private const val PAUSE_MIN_MS = 0L
        private const val sTag = "SplashActivity"
        private const val ACTION_ACC = "acc"

        fun startByAcc(context: Context) {
            ActivityUtils.startActivity(
                Intent(context, SplashActivity::class.java).apply {
                    action = ACTION_ACC
                }
            )
        }
    }

    override fun enterFreeFormMode() {
    }

    override fun exitFreeFormMode() {
    }

    private fun goHome() {
        ActivityUtils.startActivity(
            Intent(this, RecordActivity::class.java)
        )
        finish()
    }

    private fun goHomeByAcc() {
        ActivityUtils.startActivity(
            Intent(this, RecordActivity::class.java).apply {
                action = "RECORD_ACC_ON"
            }
        )
        finish()
    }

    private fun isAcc(): Boolean {
        val action = this.intent?.action
        val isCameraRelease = isCameraRelease()
        GlobalLogger.INSTANCE.debug(sTag, "action=$action, isCameraRelease=$isCameraRelease")
        return ACTION_ACC == action || isCameraRelease
    }

    /**
     * Returns false when no RecordActivity is in the activity list; only the first match found is
     * checked.
     */
    private fun isCameraRelease(): Boolean {
        for (activity in ActivityUtils.getActivityList()) {
            if (activity::class.java == RecordActivity::class.java) {
                return DVRApplication.sInstance.dvr.mFrontCamera.mCamera == null
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        coroutineScope.launch {
            val isAcc = isAcc()
            // Timing starts after isAcc(), so d is roughly 2000 ms on the acc path and near 0
            // otherwise.
            val t1 = System.currentTimeMillis()
            if (isAcc) {
                Constant.BusTag.postCameraAcc(false)
                delay(2000)
            }
            val d = System.currentTimeMillis() - t1
            GlobalLogger.INSTANCE.debug(sTag, "takes $d(ms)")
            // 设定最少展示的时间
            val delay = PAUSE_MIN_MS - d
            if (delay > 0) {
                delay(delay)
            }
            if (isAcc) {
                goHomeByAcc()
            } else {
                goHome()
            }
        }
    }
}
