/*
 * Blocks the calling thread until the camera reports ready, polling only on T5 devices as
 * DvrConfig decides, and logs each attempt through GlobalLogger.
 */
package cn.mellator.zt360.dvr

import app.log.GlobalLogger
import cn.mellator.zt360.util.tw.TWXUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * explain：行车记录仪类
 */
class BaseDVRHelper {

    companion object {

        /**
         * 阻塞当前线程，等待摄像头就绪。
         */
        fun waitForCameraReady() {
            runBlocking {
                val start = System.currentTimeMillis()
                if (!DvrConfig.isT5()) {
                    GlobalLogger.INSTANCE.debug(tag, "only t5 support ready operator.")
                } else {
                    // Makes up to 14 checks with a 500 ms delay after each failed one, so a camera
                    // that never becomes ready costs about 7000 ms; an early return skips the
                    // elapsed-time log below.
                    for (i in 0 until 14) {
                        if (TWXUtils.isCameraClosed()) {
                            GlobalLogger.INSTANCE.debug(tag, "camera ready.")
                            return@runBlocking
                        } else {
                            GlobalLogger.INSTANCE.debug(tag, "camera unready.")
                        }
                        delay(500)
                    }
                }
                val end = System.currentTimeMillis()
                GlobalLogger.INSTANCE.debug(tag, "ready camera ${end - start},(ms)")
            }
        }

        private const val tag = "BaseDVRHelper"
    }
}
