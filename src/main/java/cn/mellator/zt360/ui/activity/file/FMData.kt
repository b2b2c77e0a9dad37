/*
 * Holds one entry's path, display nick, type and checked state.
 */
package cn.mellator.zt360.ui.activity.file

import java.io.Serializable

data class FMData(
    val path:String,
    var nick:String,
    var type:FMType,
    var isChecked:Boolean = false
):Serializable,Comparable<FMData>{
    /**
     * Ordering uses nick only, so equal nicks compare as 0 whatever the paths.
     */
    override fun compareTo(other: FMData): Int {
        return nick.compareTo(other.nick)
    }
}
