/*
 * Puts the recording activity into picture-in-picture and adapts its UI when the mode changes.
 * enterPictureInPicture runs four checks in order: the user setting, the app-op permission, a
 * three-display system and system support. Only then does it set the PiP height property and
 * request the mode with a clamped aspect ratio. onPictureInPictureModeChanged hides the overlay
 * views when entering and restores the recording UI when leaving, recording the state in
 * isInPicMode. The activity is held weakly, so every use checks that it still exists.
 */
package cn.mellator.zt360.ui.view

import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.res.Configuration
import android.util.Rational

import cn.mellator.zt360.common.DVRApplication
import cn.mellator.zt360.library.common.helper.DeviceHelper
import cn.mellator.zt360.ui.activity.RecordActivity
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quamedex.bases.system.SystemProperties

import util.Logger

import java.lang.ref.WeakReference

class PipViewImpl(val activity: WeakReference<RecordActivity>) : IPip {

    /**
     * Set only by onPictureInPictureModeChanged, so it follows what the system reports, not the
     * request made here.
     */
    var isInPicMode = false
    override fun enterPictureInPicture(): Boolean {
        if (!ViewSettingImpl.getInstance().picInPicSwitch) {
            Logger.d("PipViewImpl", "开关关闭")
            return false
        }

        if (!hasPictureInPicturePermission()) {
            Logger.d("PipViewImpl", "没开画中画权限")
            return false
        }

        if (DeviceHelper.systemIsThreeDisplays()) {
            Logger.d("PipViewImpl", "当前是一屏三显")
            return false
        }
        if (!DeviceHelper.systemSupportPictureInPicture(activity.get())) {
            Logger.d("PipViewImpl", "系统不支持")
            return false
        }
        // The height is half the screen height. For example, 720 sets the property to 360.
        val screenHeight: Int = ScreenUtils.getScreenHeight()
        val height = screenHeight / 2
        SystemProperties.INSTANCE.set("sys.tw.default.pip.h", height.toString())
        // If the activity has already been collected, the mode is not entered, yet true is still
        // returned after the property has been set.
        val recordActivity = activity.get()
        if (recordActivity != null) {
            // The aspect ratio follows the decor view's current size, kept within the allowed range.
            recordActivity.enterPictureInPictureMode(
                PictureInPictureParams
                    .Builder()
                    .setAspectRatio(
                        pipAspectRatio(
                            recordActivity.window.decorView.width,
                            recordActivity.window.decorView.height
                        )
                    )
                    .build()
            )
        }
        return true
    }

    /**
     * An unmeasured decor view (zero width or height) falls back to the screen size. The result is
     * clamped to between 100:239 and 239:100, so 1920x720 (about 2.67) becomes 239/100, and
     * 720x1920 (0.375) becomes 100/239. A NaN ratio, which only 0/0 produces, maps to the maximum.
     */
    private fun pipAspectRatio(width: Int, height: Int): Rational {
        val ratio = if (width > 0 && height > 0) Rational(width, height)
        else Rational(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val max = Rational(239, 100)
        val min = Rational(100, 239)
        return when {
            ratio.isNaN || ratio > max -> max
            ratio < min -> min
            else -> ratio
        }
    }

    /**
     * 返回是否有画中画权限。
     */
    fun hasPictureInPicturePermission(): Boolean {
        val appOpsManager =
            DVRApplication.sInstance.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val uid: Int = DVRApplication.sInstance.applicationInfo.uid
        val packageName: String = AppUtils.getAppPackageName()
        // Only MODE_ALLOWED counts as granted; any other mode, such as ignored or default, makes
        // entering PiP fail.
        val mode: Int =
            appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                uid,
                packageName
            )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration?
    ) {
        if (isInPictureInPictureMode) {
            Logger.d("PipViewImpl", "isInPictureInPictureMode")
            isInPicMode = true
            //画中画模式,隐藏相关view
            val recordActivity = activity.get()
            if (recordActivity != null) {
                recordActivity.ztFloatMenu?.hideView()
                // The toolbar view is only hidden when the float visibility helper exists.
                recordActivity.floatVisibilityHelper?.let { it.getiToolbarView().onHideView() }
                // While recording, the UI is switched to its stopped state for the small window.
                // Leaving PiP calls updateStartRecordUI to switch it back if recording is still
                // running.
                if (recordActivity.defaultRecorder.isRecording()) {
                    recordActivity.updateStopRecordUI()
                }
                recordActivity.binding.fragmentCameraScreen.onHideView()
            }
        } else {
            //退出画中画模式
            isInPicMode = false
            val recordActivity = activity.get()
            if (recordActivity != null && recordActivity.defaultRecorder.isRecording())
                recordActivity.updateStartRecordUI()
            Logger.d("PipViewImpl", "not inPictureInPictureMode")
        }
    }

}
