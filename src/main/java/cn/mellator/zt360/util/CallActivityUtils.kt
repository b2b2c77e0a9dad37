/*
 * Finds the package that launched a given activity by calling hidden framework APIs through
 * reflection. fetchIActivityManager gets the activity manager proxy, trying
 * ActivityManager.getService on API 26 and up and then ActivityManagerNative.getDefault.
 * reRealPackage caches that proxy and two reflected Methods on first use. It then maps the
 * activity token to the launching uid, and that uid to a package name. Exceptions are caught, and
 * null is returned instead.
 */
package cn.mellator.zt360.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.os.IBinder
import java.lang.reflect.Method
import sdk.SdkVersion

object CallActivityUtils {

    /**
     * This proxy is shared across reRealPackage calls and is set together with the two cached
     * Method fields.
     */
    private var sIActivityManager: Any? = null
    @SuppressLint("PrivateApi")
    fun fetchIActivityManager(): Any? {
        var iAm: Any? = null
        try {
            // Below API 26 this yields null on purpose, so the older ActivityManagerNative lookup
            // below runs instead.
            iAm = if (SdkVersion.isAtLeast(26)) {
                val activityManager = ActivityManager::class.java
                val getServiceMethod = activityManager.getMethod("getService")
                getServiceMethod.invoke(null)
            } else {
                null
            }
        } catch (e: Exception) {
        }
        if (iAm == null) {
            // 这里默认使用的是android 8.0（api-26）以下方法获取
            try {
                val activityManagerNative =
                    Class.forName("android.app.ActivityManagerNative")
                val getDefaultMethod = activityManagerNative.getMethod("getDefault")
                iAm = getDefaultMethod.invoke(null)
            } catch (e: Exception) {
            }
        }
        return iAm
    }

    private var sGetLaunchedFromUidMethod: Method? = null
    private var sGetActivityTokenMethod: Method? = null
    /**
     * Once a cached lookup is found null, this is cleared, and every later reRealPackage call
     * returns null at once without reflection.
     */
    private var sFlag = true

    @SuppressLint("PrivateApi")
    fun reRealPackage(activity: Activity): String? {
        if (!sFlag) return null
        try {
            // Only this field is tested because it is assigned last. If an earlier getMethod
            // throws, it stays null and the next call retries the whole setup.
            if (sGetLaunchedFromUidMethod == null) {
                sIActivityManager = fetchIActivityManager()
                sGetActivityTokenMethod = Activity::class.java.getMethod("getActivityToken")
                sGetLaunchedFromUidMethod = sIActivityManager!!.javaClass.getMethod(
                    "getLaunchedFromUid",
                    IBinder::class.java
                )

            }
            // The mutable fields are copied into locals so the null checks below smart-cast them.
            val getLaunchedFromUidMethod = sGetLaunchedFromUidMethod
            val getActivityTokenMethod = sGetActivityTokenMethod
            val iActivityManager = sIActivityManager
            if (getLaunchedFromUidMethod == null || getActivityTokenMethod == null || iActivityManager == null) {
                sFlag = false
                return null
            }
            val iBinder = getActivityTokenMethod.invoke(activity) as IBinder
            val uid = getLaunchedFromUidMethod.invoke(iActivityManager, iBinder) as Int
            val packagesForUid = activity.packageManager.getPackagesForUid(uid)
            // Several packages can share one uid. Only the first listed is returned, and null is
            // returned when the lookup gives no array.
            return packagesForUid?.get(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
