package cn.mellator.zt360.library.common.helper.net

/**
 * Kotlin callers import isChinese as a top-level function; it is the same answer as the Java
 * NetKtKt.isChinese() (mainland device).
 */
fun isChinese(): Boolean = NetKtKt.isChinese()
