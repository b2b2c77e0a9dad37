/*
 * Wraps one ShopType so a multi-type list adapter can choose a row layout from its item type.
 */
package cn.mellator.zt360.module.shop.activity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class ShopItem(val type: ShopType) : Serializable, MultiItemEntity {
    override val itemType: Int get() {
        // 1 for ad entries, 2 for car entries
        return if (type is ShopType.Ad) 1 else 2
    }
}
