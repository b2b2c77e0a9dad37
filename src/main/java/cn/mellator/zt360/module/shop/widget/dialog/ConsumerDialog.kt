/*
 * Builds a dialog that shows a customer-service QR image. The layout is inflated first, and the
 * progress bar stays visible while a coroutine on an IO scope asks the ad system for adverts under
 * a region-specific id. The first advert's url is then loaded with Glide on the main thread,
 * falling back to a bundled drawable when the url is missing or the load fails. The scope is
 * cancelled when the close button is tapped or the hosting activity is destroyed, so the pending
 * lookup stops with the dialog.
 */
package cn.mellator.zt360.module.shop.widget.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import ad.AdInfo
import ad.AdItem as Advert
import app.log.GlobalLogger

import cn.mellator.zt360.library.common.base.BaseResult
import cn.mellator.zt360.library.common.helper.DeviceHelper
import cn.mellator.zt360.library.common.helper.ad.AdHelper
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver
import cn.mellator.zt360.library.common.helper.http.HttpHelper
import cn.mellator.zt360.library.common.helper.net.NetKtKt.isChinese
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment
import cn.mellator.zt360.module.shop.R
import cn.mellator.zt360.module.shop.activity.invisible
import cn.mellator.zt360.module.shop.activity.visible
import cn.mellator.zt360.module.shop.api.ShopService
import cn.mellator.zt360.module.shop.bean.response.ConsumerBean
import cn.mellator.zt360.module.shop.databinding.DialogConsumerBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ConsumerDialog {
    class Builder(activity: FragmentActivity) : MyDialogFragment.Builder<Builder>(activity) {
        private val TAG = "ConsumerDialog"

        /**
         * Picked once per builder from whether the device is a mainland one, and used only as the
         * ad slot id passed to getAdv.
         */
        private val AD_ID = if (DeviceHelper.isMainLandDevice()) "ZT002" else "OSZT002"
        /**
         * Inflated against a throwaway FrameLayout with attachToRoot false, so the root gets
         * layout params without being attached; the root is then handed to setContentView in init.
         */
        val binding: DialogConsumerBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_consumer,
                FrameLayout(context),
                false
            )
        /**
         * Has its own Job, so cancel() stops only this dialog's work. After cancellation, any
         * later launch on this scope does not run.
         */
        private val coroutineScope by lazy {
            CoroutineScope(Job() + Dispatchers.IO)
        }

        init {
            // Cancelling before dismissing keeps the pending load from reaching the Main block
            // after the dialog is gone.
            binding.ivClose.setOnClickListener {
                coroutineScope.cancel()
                dismiss()
            }
            // Ties the load to the activity, so it does not outlive it even if the dialog is never
            // closed.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) coroutineScope.cancel()
            })
            val contentView = setContentView(binding.root)
            // Progress stays visible and the image hidden until the launched block switches them.
            visibleProgressBar()

            coroutineScope.launch {
                // Null when the ad system returns no info, no adverts, or an advert without a url;
                // each case shows the bundled image.
                val result = getServiceQrByAdSystem()?.url
                GlobalLogger.INSTANCE.debug(TAG, "result=$result")
                // Visibility changes and the Glide load touch views, so they must run on the main
                // thread.
                withContext(Dispatchers.Main) {
                    visibleImageView()
                    contentView?.binding?.ivContent?.run {
                        // Fall back to the bundled QR image when the ad system has none
                        Glide.with(this@Builder.context)
                            .load(result ?: R.drawable.kefu)
                            .apply(RequestOptions().error(R.drawable.kefu))
                            .into(this)
                    }
                }
            }
        }

        /**
         * Wraps the callback-based getAdv as a suspend call that returns the first advert, or null
         * when AdInfo is null or its advert list is empty. Cancelling the scope also cancels this
         * wait.
         */
        private suspend fun getServiceQrByAdSystem(): Advert? {
            return suspendCancellableCoroutine { con ->
                AdHelper.getInstance().getAdv(AD_ID, object : AdHelper.AdvCallback {
                    override fun call(com: AdInfo?) {
                        GlobalLogger.INSTANCE.debug(TAG, "getServiceQrByAdSystem $com")
                        if (com == null) {
                            con.resume(null, null)
                        } else {
                            val firstOrNull = com.adverts.firstOrNull()
                            con.resume(firstOrNull, null)
                        }
                    }

                })
            }
        }

        @SuppressLint("CheckResult")
        private suspend fun loadUrl(map: Map<String, Any>): String? =
            suspendCancellableCoroutine { con ->
                HttpHelper.getInstance().getRetrofitService(ShopService::class.java)
                    .consumerQR(map).subscribe(object :
                        DefaultApiObserver<BaseResult<ConsumerBean>>() {
                        override fun onFailure(e: Throwable) {
                            super.onFailure(e)
                            con.resume(null, null)
                        }

                        override fun onFail(result: BaseResult<ConsumerBean>, error: String?) {
                            super.onFail(result, error)
                            con.resume(null, null)
                        }

                        override fun onResponse(response: BaseResult<ConsumerBean>) {
                            super.onResponse(response)
                            if (isChinese()) {
                                con.resume(response.data.kvData.cnContactUs, null)
                            } else {
                                con.resume(response.data.kvData.overseasContactUs, null)
                            }
                        }

                    })
            }

        /**
         * Shows the loaded content and hides the progress bar.
         */
        fun visibleImageView() {
            binding.progressBar.invisible()
            binding.ivContent.visible()
        }

        /**
         * Initial loading state, the reverse of visibleImageView.
         */
        private fun visibleProgressBar() {
            binding.progressBar.visible()
            binding.ivContent.invisible()
        }
    }
}
