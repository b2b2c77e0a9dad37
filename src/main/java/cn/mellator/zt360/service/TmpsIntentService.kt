package cn.mellator.zt360.service

import android.content.Context
import android.content.Intent

import app.log.GlobalLogger

import callback.OnTmpsChangeListener

import client.TmpsClient

import cn.mellator.zt360.util.Constant

import collection.IndexedCollection

import com.quamedex.tpms.bean.TirePressureBean

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import state.TmpsAidlState

class TmpsIntentService : BestService("TmpsIntentService") {

	companion object {
		@JvmStatic
		fun create(context: Context) {
			val intent = Intent(context, TmpsIntentService::class.java)
			GlobalLogger.INSTANCE.info(
				"KT",
				"from=${context::class.java.simpleName} to=TmpsIntentService startService"
			)
			context.startService(intent)
		}

		/** The collector of the last intent, cancelled when the next intent starts its own. */
		private var collector: Job? = null
	}

	override fun config(): Config {
		return Config("20211209", "watch_tmps", 1)
	}

	/**
	 * Layout is field * 4 + tire: tire 2's temperature sits at 4 + 2 = 6, its leak flag at 12 + 2
	 * = 14.
	 */
	abstract inner class MyTmpsOnChangeCallBack : OnTmpsChangeListener {
		// Per tire (index 0..3): pressure, temperature, pressure alarm, leak, high temperature, low battery
		val temperature = IntArray(24)

		abstract fun send(values: IntArray)

		/**
		 * Every single-tire update sends the whole 24-slot array.
		 */
		private fun send() {
			coroutineScope.launch {
				send(temperature)
			}
		}

		/**
		 * Whole-collection updates are ignored; only the per-tire callbacks fill the array.
		 */
		override fun onChange(tires: IndexedCollection<TirePressureBean>?) {

		}

		/**
		 * High and low pressure share one alarm slot.
		 */
		private fun tirePressureStatus(bean: TirePressureBean): Boolean {
			return (bean.highPressure || bean.lowPressure)
		}

		private fun updatePressure(bean: TirePressureBean?, i: Int) {
			bean?.run {
				temperature[i + 0] = kpa.toInt()
				temperature[i + 4] = temperatureCelsius.toInt()
				temperature[i + 8] = if (tirePressureStatus(this)) 1 else 0
				temperature[i + 12] = if (airLeakage) 1 else 0
				temperature[i + 16] = if (highTemperature) 1 else 0
				temperature[i + 20] = if (batteryLow) 1 else 0
				send()
			}
		}

		override fun onTmpsAidlStateChange(tmpsAidlState: TmpsAidlState) {
			GlobalLogger.INSTANCE.info(sTag, "onTmpsAidlStateChange $tmpsAidlState")
		}

		override fun onTmpsFourChange(bean: TirePressureBean?) {
			// Callbacks count tires one to four; array offsets run 0..3.
			updatePressure(bean, 3)
		}

		override fun onTmpsOneChange(bean: TirePressureBean?) {
			updatePressure(bean, 0)
		}

		override fun onTmpsThreeChange(bean: TirePressureBean?) {
			updatePressure(bean, 2)
		}

		override fun onTmpsTwoChange(bean: TirePressureBean?) {
			updatePressure(bean, 1)
		}

	}

	override fun onHandleIntent(intent: Intent?) {
		// Each intent launches its own collector with a new TmpsClient; the one before it is
		// cancelled, which releases its client.
		collector?.cancel()
		collector = coroutineScope.launch {
			callbackFlow<IntArray> {
				val callback = object : MyTmpsOnChangeCallBack() {
					override fun send(values: IntArray) {
						trySend(values.copyOf())
					}
				}
				val client = TmpsClient(
					applicationContext,
					callback
				)
				// Keeps the flow open so tire callbacks keep arriving until the scope or this
				// collector is cancelled, then lets the service go.
				awaitClose {
					client.release()
				}
			}.debounce(500).collect {
				Constant.Pressure.INSTANCE.slot(it)
			}
		}
	}

}
