package cn.mellator.zt360.library.common.helper.net.wx

import json.JsonName

import java.io.Serializable

/**
 * Maps the JSON keys openid and access_token onto camel-case properties.
 */
data class WxToken(
    @field:JsonName("openid") val openId: String,
    @field:JsonName("access_token") val accessToken: String
) : Serializable
