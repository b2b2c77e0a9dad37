/*
 * Routes file listing, deletion, locking and unlocking to a shared FMDefaultImpl. Delete, lock and
 * unlock switch to the IO dispatcher and use the caller's operator, or else a default one under
 * the stored record path. Listing without a type merges both kinds.
 */
package cn.mellator.zt360.ui.activity.file

import cn.mellator.zt360.common.DVRPreference
import com.blankj.utilcode.util.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object FMAgent {

    private val sFm:FMDefaultImpl by lazy { FMDefaultImpl() }

    /**
     * Built on every call, so it reads the current recordPath; for example "/sdcard/dvr" gives
     * "/sdcard/dvr/MEGAVIEW".
     */
    private fun operator(): FMOperator {
        val recordPath = DVRPreference.getInstance(Utils.getApp()).recordPath
        val absolutePath = File(recordPath, "MEGAVIEW").absolutePath
        return FMOperator(absolutePath)
    }

    suspend fun delete(list:List<FMData>,operator: IFMOperator? = null) = withContext(Dispatchers.IO) {
        sFm.delete(list,operator ?: operator())
    }


    /**
     * runBlocking holds the calling thread until listing finishes.
     */
    fun list(dir:String,type: FMType? = null):List<FMData> = runBlocking {
        if (type != null){
            sFm.list(dir,type)
        }else{
            FMMerger().list(dir)
        }
    }

    suspend fun lock(list:List<FMData>,operator: IFMOperator? = null) = withContext(Dispatchers.IO) {
        sFm.lock(list,operator ?: operator())
    }

    suspend fun unlock(list:List<FMData>,operator: IFMOperator? = null) = withContext(Dispatchers.IO) {
        sFm.unlock(list,operator ?: operator())
    }

}
