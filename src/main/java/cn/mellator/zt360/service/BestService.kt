/*
 * Serves as the base for the app's intent services. Each subclass passes the worker thread name
 * and supplies a notification Config. It also gets a lazily built log tag and a coroutine scope on
 * the Default dispatcher, for work that runs beyond a single onHandleIntent call. The lifecycle
 * overrides only add logging and defer to IntentService.
 */
package cn.mellator.zt360.service

import app.util.CommonUtils

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent

import app.log.GlobalLogger

import java.io.Serializable

import kotlinx.coroutines.Dispatchers

abstract class BestService(name: String) :
	IntentService(name) {

	/**
	 * The tag is the runtime subclass name, such as "AccountIntentService", computed once on first
	 * use.
	 */
	val sTag by lazy { this::class.simpleName.toString() }

	val coroutineScope = CommonUtils.createScope(Dispatchers.Default)

	data class Config(
		val channelId: String, val channelName: String, val notificationId: Int
	) : Serializable

	abstract fun config(): Config

	/**
	 * The minimum-importance channel from config() is created before the builder uses its id, so
	 * the notification has a registered channel when startForeground posts it.
	 */
	private fun startMyForeground() {
		val config = config()
		val NOTIFICATION_CHANNEL_ID = config.channelId
		val channelName = config.channelName
		val chan = NotificationChannel(
			NOTIFICATION_CHANNEL_ID,
			channelName, NotificationManager.IMPORTANCE_MIN
		)
		val manager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
		manager.createNotificationChannel(chan)
		val notificationBuilder = Notification.Builder(
			applicationContext, NOTIFICATION_CHANNEL_ID
		)
		startForeground(
			1,
			notificationBuilder.build()
		)
		GlobalLogger.INSTANCE.info(sTag, "called startForeground")
	}

	override fun onCreate() {
		super.onCreate()
	}

	override fun onDestroy() {
		super.onDestroy()
		GlobalLogger.INSTANCE.info(sTag, "onDestroy")
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		GlobalLogger.INSTANCE.info(sTag, "onStartCommand")
		// The IntentService return value, which sets restart behaviour, is passed through
		// unchanged.
		return super.onStartCommand(intent, flags, startId)
	}
}
