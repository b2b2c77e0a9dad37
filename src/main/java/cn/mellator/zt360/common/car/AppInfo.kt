package cn.mellator.zt360.common.car

import androidx.lifecycle.MutableLiveData

import app.account.AccountManager

/**
 * Process-wide car and account state: the GPS speed (whole km/h, 0 until the first fix) and
 * whether the account SDK is up and a user is signed in.
 */
object AppInfo {

    /**
     * Written on every location fix; read by the turn-signal and speed checks.
     */
    val speed: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * True once the account SDK has been initialised.
     */
    fun getQuamedexAccountInitiated(): Boolean = AccountManager.getInstance().initialized

    /**
     * True when the account SDK is initialised and holds a non-empty token.
     */
    fun isLogin(): Boolean {
        val accountManager = AccountManager.getInstance()
        return accountManager.initialized && accountManager.isLoggedIn()
    }
}
