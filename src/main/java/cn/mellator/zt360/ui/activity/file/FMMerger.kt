/*
 * Gathers a directory's LOCK and NORMAL entries concurrently into one list, sorted by nick
 * descending.
 */
package cn.mellator.zt360.ui.activity.file

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 负责合并加锁和未加锁的文件列表
 */
internal class FMMerger {

    private val sFm:FMDefaultImpl by lazy { FMDefaultImpl() }


    /**
     * withContext returns only after both launched children finish, so the list is complete before
     * sorting.
     */
    suspend fun list(dir: String) = ArrayList<FMData>().also {
        withContext(Dispatchers.IO) {
            launch{
                val locked = sFm.list(dir, FMType.LOCK)
                // both jobs run in parallel, so the shared list needs guarding
                synchronized(it) { it.addAll(locked) }
            }
            launch{
                val normal = sFm.list(dir, FMType.NORMAL)
                synchronized(it) { it.addAll(normal) }
            }
        }
    }.apply {
        // For example, nick "b" comes before "a"; lists of zero or one entry skip sorting.
        if (size > 1){
            this.sortByDescending {
                it.nick
            }
        }
    }
}
