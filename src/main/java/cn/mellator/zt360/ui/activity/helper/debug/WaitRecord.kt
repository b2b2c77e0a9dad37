/*
 * Blocks the calling thread while it waits for a camera to stop recording, then tells a listener.
 */
package cn.mellator.zt360.ui.activity.helper.debug

import cn.mellator.zt360.camera.BaseCamera
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class WaitRecord {

    interface Callback {
        fun stop()
    }

    companion object {

        /**
         * With the default of 4 attempts, the caller blocks for up to about 2 seconds.
         */
        fun waitStopRecord(
            callback: Callback,
            baseCamera: BaseCamera,
            repeatTime: Int = 4
        ) {
            // Polls the camera every 500 ms until recording stops or the attempts run out
            runBlocking {
                for (i in 0 until repeatTime) {
                    if (!baseCamera.isRecording()) {
                        callback.stop()
                        return@runBlocking
                    }
                    delay(500)
                }
                // Reached when recording never stopped, so stop runs exactly once either way.
                callback.stop()
            }
        }
    }
}
