/*
 * Response body stating whether the user has a VIP membership and has already bought the item.
 */
package cn.mellator.zt360.module.shop.bean.response

data class DownloadLimitResponse(
    val hasVip: Boolean,
    val hasBought: Boolean
)
