/*
 * Inspects every response and, on mainland devices, reacts to HTTP 401 by reading a code field
 * from the JSON body. One code triggers a blocking token refresh through the account manager's
 * token store, then a single retry with a new Authorization header. Another code starts a WeChat
 * login. A lock shared by all instances makes these recoveries run one at a time, and every other
 * outcome returns the original response unchanged.
 */
package cn.mellator.zt360.library.common.helper.net.interceptor

import app.account.AccountManager as AccountController
import app.login.callback.TokenCallback
import cn.mellator.user.bean.Token
import cn.mellator.zt360.library.common.account.UserManager
import cn.mellator.zt360.library.common.base.BaseResult
import cn.mellator.zt360.library.common.helper.DeviceHelper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.GlobalLogger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class TokenInterceptor : Interceptor {

    val sTag = "QuamedexCodeInterceptor"

    companion object {
        /**
         * Held in the companion, so every TokenInterceptor instance synchronizes on the same lock.
         */
        private val LOCK = Object()
    }

    /**
     * Reads the code field of a BaseResult from a peeked copy of the body, which leaves the real
     * body unread for the caller. Returns null when there is no body, the JSON does not parse, or
     * code is absent.
     */
    private fun errorCode(response: Response): String? {
        var code: String? = null
        response.body()?.let { response.peekBody(Long.MAX_VALUE).string() }?.let { bodyString ->
            GlobalLogger.INSTANCE.info(sTag, "response=${bodyString}")
            val baseResult: BaseResult<Any>? = try {
                Gson().fromJson<BaseResult<Any>>(
                    bodyString,
                    object : TypeToken<BaseResult<Any>>() {}.type
                )
            } catch (e: JsonParseException) {
                null
            }
            code = baseResult?.code
        }

        return code
    }

    private fun goLogin() {
        // Does nothing until UserManager reports that it is initialised.
        if (UserManager.get().initState) {
            val accountController: AccountController = UserManager.get().getAccountManager()
            accountController.loginWithWeChat()
        }
    }

    private fun isTokenExpired(response: Response): Boolean {
        return response.code() == 401
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun refreshToken(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (UserManager.get().initState) {
                val accountController: AccountController = UserManager.get().getAccountManager()
                val tokenCallback =
                    object : TokenCallback.Stub() {
                        override fun onGetToken(token: Token?) {
                            continuation.resume(true) {
                                GlobalLogger.INSTANCE.info(
                                    sTag,
                                    "onGetToken onCancellation=${it}"
                                )
                            }
                        }

                        override fun onGetTokenFailure(throwable: String?) {
                            continuation.resume(false) {
                                GlobalLogger.INSTANCE.info(
                                    sTag,
                                    "onGetTokenFailure onCancellation=${it}"
                                )
                            }
                        }

                    }
                accountController.tokenStore.refreshToken(tokenCallback)
            } else {
                continuation.resume(false) {
                    GlobalLogger.INSTANCE.info(
                        sTag,
                        "UserManager not init, onCancellation=${it}"
                    )
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptorChain = chain as RealInterceptorChain
        val request = interceptorChain.request()
        val response = interceptorChain.proceed(request)
        if (DeviceHelper.isMainLandDevice()) {
            if (isTokenExpired(response)) {
                val errorCode = errorCode(response)
                // Recovery runs under LOCK, so concurrent 401 responses wait while one refresh or
                // login is in progress.
                synchronized(LOCK) {
                    when (errorCode) {
                        "CD001005" -> {
                            GlobalLogger.INSTANCE.info(sTag, "begin refresh token.")
                            // runBlocking holds this network thread until the token callback
                            // resumes the coroutine.
                            val result = runBlocking { refreshToken() }
                            GlobalLogger.INSTANCE.info(sTag, "finish refresh token.")
                            if (result) {
                                // The first response is closed before proceeding again, so its
                                // body is not left open. If the refresh fails, control falls
                                // through and the 401 response is returned.
                                response.close()
                                // The retried request is the original with only the Authorization
                                // header replaced by the token from TokenUtils.
                                val newRequest = request.newBuilder()
                                    .header("Authorization", TokenUtils().getToken())
                                    .build()
                                return interceptorChain.proceed(newRequest)
                            }
                        }

                        "CD001006" -> {
                            goLogin()
                        }
                    }
                }
            }
        }

        // This is reached for non-mainland devices, non-401 responses, unmatched or missing codes,
        // a failed refresh, and after goLogin.
        return response
    }
}
