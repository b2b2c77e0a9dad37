/*
 * Loads the recorded-video file list from the MEGAVIEW folder under the configured record path, on
 * the IO dispatcher.
 */
package cn.mellator.zt360.ui.activity.file

import cn.mellator.zt360.common.DVRPreference
import cn.mellator.zt360.library.common.base.BaseViewModelKt
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FMViewModel : BaseViewModelKt() {

    suspend fun loadVideoList(): List<FMData> {
        return withContext(Dispatchers.IO) {
            // The record path is read on every call, so a changed setting applies on the next
            // load.
            val path = DVRPreference.getInstance(Utils.getApp()).getRecordPath()
            //加载video
            val file = File(path, "MEGAVIEW")
            FMAgent.list(file.absolutePath)
        }
    }

}
