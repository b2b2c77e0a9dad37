/*
 * Carries a user profile parsed by Gson, where only openid and unionId are non-null and the JSON
 * keys headimgurl and unionid map to camel-case properties.
 */
package cn.mellator.zt360.library.common.helper.net.wx

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WxUserInfo(
    val openid: String,
    val nickname: String?,
    val sex: String?,
    val language: String?,
    val city: String?,
    val province: String?,
    val country: String?,
    @field:SerializedName("headimgurl") val headImgUrl: String?,
    @field:SerializedName("unionid") val unionId: String
) : Serializable
