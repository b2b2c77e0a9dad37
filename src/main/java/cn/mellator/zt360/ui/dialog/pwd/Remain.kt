/*
 * Checks whether a time stored under a preference key lies within a given number of seconds of
 * now, and reports this as a Result. The stored time is refreshed on a hit when update is true, or
 * later through Result.update.
 */
package cn.mellator.zt360.ui.dialog.pwd

import cn.mellator.zt360.util.SPHelper

import kotlin.math.abs

class Remain {
    inner class Result(val key: String, val currentMS: Int) {
        var success = false
        fun update() {
            SPHelper.setInt(key, currentMS)
        }
    }

    /**
     * With no stored value the last time reads as 0. For example, seconds 5 allows a 5000 ms gap,
     * and a 3000 ms difference succeeds. On a miss the stored value stays unchanged.
     */
    fun isExpect(key: String, seconds: Int, update: Boolean = true): Result {
        val currentMillis = System.currentTimeMillis().toInt()
        val lastMillis = SPHelper.getIntValue(key, 0)
        return if (abs(lastMillis - currentMillis) <= seconds * 1000) {
            if (update) SPHelper.setInt(key, currentMillis)
            Result(key, currentMillis).apply {
                success = true
            }
        } else Result(key, currentMillis).apply {
            success = false
        }
    }
}
