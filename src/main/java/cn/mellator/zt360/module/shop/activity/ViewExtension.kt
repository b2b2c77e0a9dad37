package cn.mellator.zt360.module.shop.activity

import android.view.View
import cn.mellator.zt360.library.common.bean.CarModelCategoryBean

// Extension forms of the visibility helpers in ExtensionKt, for Kotlin callers (view.gone()).

fun View.gone() = ExtensionKt.gone(this)

fun View.visible() = ExtensionKt.visible(this)

fun View.invisible() = ExtensionKt.invisible(this)

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

fun View.toggle() = ExtensionKt.toggle(this)

fun View.isVisible(): Boolean = ExtensionKt.isVisible(this)

fun CarModelCategoryBean.isNavigation(): Boolean = ExtensionKt.isNavigation(this)
