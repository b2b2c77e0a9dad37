package cn.mellator.zt360.common.login

import cn.mellator.zt360.library.common.bean.ILighter

/**
 * The signed-in user's profile as kept on the device. save() writes it as JSON under the class
 * name "UserInfoData" in the default SPUtils store; sign-out removes that key.
 */
data class UserInfoData(
    var userName: String? = null,
    var userFacePath: String? = null
) : ILighter
