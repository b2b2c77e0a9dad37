/*
 * Closed set of shop list entries: a car model with link, text and optional discount, or an ad
 * with its image drawable.
 */
package cn.mellator.zt360.module.shop.activity

import android.graphics.drawable.Drawable
import ad.AdInfo
import cn.mellator.zt360.library.common.bean.CarModelBean
import java.io.Serializable

sealed class ShopType : Serializable {

    data class Car(
        val data: CarModelBean,
        val url: String,
        val text: String,
        val discount: String? = null
    ) : ShopType()

    data class Ad(
        val ad: AdInfo,
        val image: Drawable
    ) : ShopType()
}
