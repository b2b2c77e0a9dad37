/*
 * Holds the openid and access token that Gson reads from the JSON keys "openid" and
 * "access_token".
 */
package cn.mellator.zt360.library.common.helper.net.wx

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WxToken(
    @field:SerializedName("openid") val openId: String,
    @field:SerializedName("access_token") val accessToken: String
) : Serializable
