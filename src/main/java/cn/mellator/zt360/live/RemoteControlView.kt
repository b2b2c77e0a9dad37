/*
 * Each IRemoteView callback launches a coroutine on a main-dispatcher scope and shows a fixed
 * toast there, so callers on any thread can report streaming and picture outcomes.
 */
package cn.mellator.zt360.live

import cn.mellator.zt360.library.common.widget.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reports remote live and picture events with toasts on the main thread.
 */
class RemoteControlView: IRemoteView {
    /**
     * Created on the first callback and shared by all of them; nothing in this class cancels its
     * Job, so the scope lasts as long as the object.
     */
    private val uiScope by lazy {
        CoroutineScope(Job() + Dispatchers.Main)
    }
    override fun onStartLive() {
        uiScope.launch {
            ToastUtils.showToast("开始推流")
        }
    }

    override fun onStartLiveFailure() {
        uiScope.launch {
            ToastUtils.showToast("推流失败")
        }
    }

    override fun onStartTakePicture() {
        uiScope.launch {
            ToastUtils.showToast("开始拍照")
        }
    }

    override fun onStopLive() {
        uiScope.launch {
            ToastUtils.showToast("停止推流")
        }
    }

    override fun onTakePictureFailure() {
        uiScope.launch {
            ToastUtils.showToast("拍照失败")
        }
    }

    override fun onTakePictureSuccess() {
        uiScope.launch {
            ToastUtils.showToast("拍照成功")
        }
    }

}
