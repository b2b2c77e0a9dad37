/*
 * Declares the platform queries and controls a caller relies on: navigation settings component,
 * local radio control, power and ACC state, desktop window support, and platform name strings.
 */
package com.quamedex.bases.system

import android.content.ComponentName
import order.ControlOrder

interface ISystem {
    fun navigationAppSettingsComponent(): ComponentName?

    /**
     * 控制收音机
     * @param active 是否打开收音机
     */
    fun ctrlLocalRadio(cmd: ControlOrder, active: Boolean): Boolean
    fun isFakeShutdown(): Boolean
    fun supportDesktopWindow(): Boolean
    fun isAccOn(): Boolean
    fun platformName(def: String? = null): String
    fun platformDetail(def: String? = null): String
}
