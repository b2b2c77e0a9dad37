/*
 * Checks network availability on the IO dispatcher and hands the result to a suspend block,
 * returning whatever that block returns.
 */
package cn.mellator.zt360.library.common.helper.http

import com.blankj.utilcode.util.NetworkUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class NetworkRunner {
    suspend fun<T> checkNetworkAvailableThenRun(
        block: suspend (isNetworkAvailable: Boolean) -> T
    ): T {
        return withContext(Dispatchers.IO) {
            val result =
                async {
                    NetworkUtils.isAvailable()
                }
            // The block also runs on the IO dispatcher, after the check has finished.
            block(result.await())
        }
    }
}
