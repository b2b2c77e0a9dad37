/*
 * Runs account work on the IntentService worker thread. Two static starters send an intent with an
 * action string, and onHandleIntent routes on that string. "GET_USER" asks the token store for
 * user info only when the user is logged in and the account manager is initialized, and logs the
 * result through a one-off listener. "GET_USER_AND_ADD_LISTENER" first registers a UserManager
 * listener that saves the user's name and face path and clears stored car-model and user data on
 * sign-out. It then makes the same guarded fetch.
 */
package cn.mellator.zt360.service

import android.content.Context
import android.content.Intent

import app.log.GlobalLogger

import com.fvsm.module_mycar.manager.CarModelData

import cn.mellator.user.bean.Token
import cn.mellator.user.bean.UserBean
import cn.mellator.zt360.common.login.UserInfoData
import cn.mellator.zt360.library.common.account.IUserListener
import cn.mellator.zt360.library.common.account.UserManager
import cn.mellator.zt360.module.shop.CarModelSetter

import com.blankj.utilcode.util.SPUtils

import app.login.callback.LoginListenerAdapter

class AccountIntentService : BestService("AccountIntentService") {

	companion object {
		@JvmStatic
		fun startActionByGetUser(context: Context) {
			val intent = Intent(context, AccountIntentService::class.java)
			// This string must equal GET_USER below, because onHandleIntent matches on it; any
			// other action falls into the empty else and does nothing.
			intent.action = "GET_USER"
			GlobalLogger.INSTANCE.info(
				"KT",
				"from=${context::class.java.simpleName} to=AccountIntentService startService"
			)
			context.startService(intent)
		}

		@JvmStatic
		fun startActionByGetUserAndSetListener(context: Context) {
			val intent = Intent(context, AccountIntentService::class.java)
			// This string matches GET_USER_AND_SET_LISTENER, not ADD_LISTENER.
			intent.action = "GET_USER_AND_ADD_LISTENER"
			GlobalLogger.INSTANCE.info(
				"KT",
				"from=${context::class.java.simpleName} to=AccountIntentService startService"
			)
			context.startService(intent)
		}

	}

	private val INIT_SDK = "ACCOUNT_INIT"
	private val GET_USER = "GET_USER"
	private val ADD_LISTENER = "ADD_LISTENER"
	private val GET_USER_AND_SET_LISTENER = "GET_USER_AND_ADD_LISTENER"

	private fun getUserInfo() {
		val userManager = UserManager.get()
		val logged = userManager.accountManager.isLoggedIn()
		// The fetch needs both checks to pass. When logged in but not initialized, nothing is
		// fetched and nothing is logged; only the logged-out case writes a log line.
		if (logged) {
			val accountManager = UserManager.get().accountManager
			val loginListener = object : LoginListenerAdapter() {
				override fun onGetUserInfo(bean: UserBean?) {
					super.onGetUserInfo(bean)
					GlobalLogger.INSTANCE.info(sTag, "onGetUserInfo=$bean")
				}
			}
			if (accountManager.isInitialized()) {
				accountManager.tokenStore.fetchUserInfo(loginListener)
			}
		} else {
			GlobalLogger.INSTANCE.info(sTag, "not signed in.")
		}
	}

	override fun config(): Config {
		return Config("20211213", "quamedex_account", 1)
	}

	override fun onHandleIntent(intent: Intent?) {
		// A null intent is dropped before the action is read.
		if (intent == null) return
		when (intent.action) {
			GET_USER -> {
				handleActionGetUser()
			}
			GET_USER_AND_SET_LISTENER -> {
				handleActionGetUserAndAddListener()
			}
			else -> {
			}
		}
	}

	private fun handleActionGetUser() {
		GlobalLogger.INSTANCE.debug(sTag, "handleActionGetUser")
		getUserInfo()
	}

	private fun handleActionGetUserAndAddListener() {
		GlobalLogger.INSTANCE.debug(sTag, "handleActionGetUserAndAddListener")
		// Each intent with this action registers another listener object with UserManager.
		UserManager.get().addUserListener(object : IUserListener {
			override fun initSuccess() {
				GlobalLogger.INSTANCE.debug(sTag, "global initSuccess")
			}

			override fun onGetUid(uid: String) {
				GlobalLogger.INSTANCE.info(sTag, "global onGetUid uid=$uid")
			}

			override fun onGetUser(user: UserBean) {
				// Only the name and face path are copied from the UserBean into the saved
				// UserInfoData.
				UserInfoData().apply {
					userName = user.userName
					userFacePath = user.userFacePath
				}.save()
				GlobalLogger.INSTANCE.info(sTag, "global onGetUser user=$user")
			}

			override fun onLogin(token: Token) {
				GlobalLogger.INSTANCE.info(sTag, "global onLogin token=$token")
			}

			override fun onLoginOut() {
				GlobalLogger.INSTANCE.debug(sTag, "global onLoginOut")
				// On sign-out the car model is reset to its default before the CarModelData name and
				// "UserInfoData" keys are removed from the default SPUtils store.
				CarModelSetter.setDefault()
				SPUtils.getInstance().remove(CarModelData::class.java.simpleName)
				SPUtils.getInstance().remove("UserInfoData")
			}

			override fun onTokenRefresh(token: Token) {
				GlobalLogger.INSTANCE.info(sTag, "global onTokenRefresh token=$token")
			}
		})
		val userManager = UserManager.get()
		val logged = userManager.accountManager.isLoggedIn()
		if (logged) {
			val accountManager = UserManager.get().accountManager
			if (accountManager.isInitialized()) {
				// The listener added above is already registered before this fetch starts; no
				// per-call listener is passed here, unlike in getUserInfo.
				accountManager.tokenStore.fetchUserInfo(null)
			}
		} else {
			GlobalLogger.INSTANCE.info(sTag, "not signed in.")
		}
	}
}
