/*
 * Shows a shop detail screen for one car model, where the user picks a colour and then buys,
 * downloads or applies that model. The model to show comes from a serialized CarModelBean in the
 * intent bundle or from a query parameter of the intent's data Uri. getCarModel asks the
 * ShopDetailViewModel for details, and LiveData observers set up in initView fill the name,
 * colours, prices and activity time. The main button either opens PayDialog or runs
 * setCarModelWithDownload. That path applies a local pack through CarModelSetter or asks the view
 * model whether a download is allowed, and then hands the download to DownloadDialog. binding and
 * viewModel are assigned in init and dereferenced with !! elsewhere, so init must run before
 * initView.
 */
package cn.mellator.zt360.module.shop.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cn.mellator.zt360.library.common.api.CommonService
import cn.mellator.zt360.library.common.base.BaseActivity
import cn.mellator.zt360.library.common.base.BaseDialog
import cn.mellator.zt360.library.common.base.BaseResult
import cn.mellator.zt360.library.common.bean.CarColorBean
import cn.mellator.zt360.library.common.bean.CarModelBean
import cn.mellator.zt360.library.common.helper.DeviceHelper
import cn.mellator.zt360.library.common.helper.FormatHelper
import cn.mellator.zt360.library.common.helper.ImageHelper
import cn.mellator.zt360.library.common.helper.db.DBHelper
import cn.mellator.zt360.library.common.helper.download.DownloadHelper
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver
import cn.mellator.zt360.library.common.helper.http.HttpHelper
import cn.mellator.zt360.library.common.helper.http.RxUtils
import cn.mellator.zt360.library.common.widget.NoNetworkDialog
import cn.mellator.zt360.library.common.widget.ToastUtils
import cn.mellator.zt360.modular.service.zt360.car.model.SetterModel
import cn.mellator.zt360.module.shop.CarModelSetter
import cn.mellator.zt360.module.shop.R
import cn.mellator.zt360.module.shop.adapter.CarColorAdapter
import cn.mellator.zt360.module.shop.adapter.LineFeedLayoutManager
import cn.mellator.zt360.module.shop.bean.status.CarColorUIStatus
import cn.mellator.zt360.module.shop.databinding.ActivityShopDetailBinding
import cn.mellator.zt360.module.shop.helper.DisposableHelper
import cn.mellator.zt360.module.shop.helper.PayHelper
import cn.mellator.zt360.module.shop.helper.status.RequestStatus
import cn.mellator.zt360.module.shop.helper.status.Status
import cn.mellator.zt360.module.shop.viewmodel.ShopDetailViewModel
import cn.mellator.zt360.module.shop.widget.dialog.ConsumerDialog
import cn.mellator.zt360.module.shop.widget.dialog.DownloadCheckDialog
import cn.mellator.zt360.module.shop.widget.dialog.DownloadDialog
import cn.mellator.zt360.module.shop.widget.dialog.PayDialog
import cn.mellator.zt360.module.shop.widget.dialog.StateDialog

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fvsm.module_mycar.manager.CarModelData

import download.ModelDownloadChecker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.log.GlobalLogger

import app.util.CommonUtils

import java.text.ParseException

class ShopDetailActivity : BaseActivity() {

    /**
     * A download listener contract: onStarted receives the CarModelData being fetched, onComplete
     * reports success plus a failure message that defaults to null so callers may omit it, and
     * onRefit carries a flag about rewriting the model.
     */
    interface Callback {
        /**
         * 重新写入
         */
        fun onRefit(refit: Boolean)

        /**
         * 下载完成
         *
         * @param success 是否成功
         * @param message 失败原因
         */
        fun onComplete(success: Boolean, message: String? = null)

        /**
         * 下载开始
         */
        fun onStarted(carModelData: CarModelData)
    }

    /**
     * Built lazily on the first setCarModelWithDownload that needs a network check; the Main
     * dispatcher lets the launched block show NoNetworkDialog directly.
     */
    private val sCoroutineScope: CoroutineScope by lazy {
        CoroutineScope(Job() + Dispatchers.Main)
    }

    /**
     * Last URL passed to setPreviewImage, stored even when it was empty or not a URL, so the
     * reload button retries exactly the same value.
     */
    private var previewImageUrl: String? = null
    /**
     * Holds the pay-success StateDialog so closePayDialog can dismiss it later.
     */
    private var payDialog: BaseDialog? = null

    /**
     * Set to true right after the pay-success dialog is shown; the next colour selection in the
     * adapter callback sees it, closes that dialog, resets it to false and starts the download
     * flow.
     */
    @Volatile
    private var isPaid: Boolean = false

    private val sTag: String = "ShopDetailActivity"

    /**
     * Lazily resolves to this activity; builders and LiveData observers receive it as both Context
     * and LifecycleOwner.
     */
    private val mContext: ShopDetailActivity by lazy {
        this
    }

    /**
     * Wraps each colour in a CarColorUIStatus paired with its colorAddress, keeping list order; an
     * empty input gives an empty list.
     */
    private fun convertData(list: List<CarColorBean>): MutableList<CarColorUIStatus> {
        val result = ArrayList<CarColorUIStatus>()
        for (bean in list) {
            val iStatus = CarColorUIStatus(bean.colorAddress, bean)
            result.add(iStatus)
        }
        return result
    }

    /**
     * Entry bean: read from the intent bundle, or created by getCarModel with only modelId set
     * when the screen is opened from a data Uri. It is passed to getCarModelDetails and
     * exchangeCarModelByFactory.
     */
    var carModelBean: CarModelBean? = null
    /**
     * Full details from carModelBeanMutableLiveData; null until the first emission, and the main
     * button ignores taps until then.
     */
    private var detailsCarModelBean: CarModelBean? = null

    /**
     * Colour last chosen in the adapter; null until the user picks one, and the download paths do
     * nothing while it is null.
     */
    private var currentCarColorBean: CarColorBean? = null

    var carColorAdapter: CarColorAdapter? = null

    var binding: ActivityShopDetailBinding? = null

    var viewModel: ShopDetailViewModel? = null
        private set

    /**
     * Called only after a model pack has been applied, either locally or through DownloadDialog's
     * onRefit; this activity is not finished here.
     */
    private fun goHome() {
        com.blankj.utilcode.util.ActivityUtils.startHomeActivity()
    }

    override fun layoutID(): Int {
        return R.layout.activity_shop_detail
    }

    /**
     * Left empty because init sets the content view itself through DataBindingUtil.
     */
    override fun setMyContentView() {

    }

    override fun init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail) as ActivityShopDetailBinding
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(ShopDetailViewModel::class.java)
        // The bean sits inside a nested Bundle under the same key "key_car_model"; when either
        // level is missing, carModelBean stays null and getCarModel falls back to the data Uri.
        val bundle = intent.getBundleExtra("key_car_model")
        if (bundle != null) {
            if (bundle.keySet().contains("key_car_model")) {
                // The nullable cast accepts a stored null, but a value of another type throws
                // ClassCastException.
                carModelBean = bundle.getSerializable("key_car_model") as CarModelBean?
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding!!.ivBack.setOnClickListener(View.OnClickListener { finish() })
        // Must come before the details observer below, which calls carColorAdapter!!.setNewData.
        initCarColorAdapter()

        binding!!.ivExchange.setOnClickListener(View.OnClickListener {
            goExchangeActivity()
        })

        // Returning true consumes the long press, so the click listener above does not also open
        // the exchange page.
        binding!!.ivExchange.setOnLongClickListener(View.OnLongClickListener {
            exchangeByPreOrder()
            true
        })

        // Retries the last preview URL after a failed or skipped load.
        binding!!.carModelReload.setOnClickListener(View.OnClickListener {
            setPreviewImage(previewImageUrl)
        })

        binding!!.llBtn.setOnClickListener(View.OnClickListener {
            if (detailsCarModelBean == null) {
                return@OnClickListener
            }
            // A null useModel ends the tap in the same way as missing details.
            val useModel: Boolean = detailsCarModelBean!!.useModel ?: return@OnClickListener
            //是否可用
            GlobalLogger.INSTANCE.debug(sTag, "useModel $detailsCarModelBean")
            // Each tap builds a new PayDialog and a new payStatus observer tied to this activity's
            // lifecycle. On SUCCESSFUL_REQUEST it shows the success dialog, which sets isPaid, and
            // refetches details so useModel and the price area are refreshed.
            if (!useModel) {
                //需要购买
                PayDialog.Builder(mContext)
                    .setCarModelBean(detailsCarModelBean)
                    .apply {
                        payStatus.observe(mContext) {
                            if (it != null && it == RequestStatus.SUCCESSFUL_REQUEST) {
                                //支付成功
                                showPaySuccessDialog()
                                //更新当前状态
                                getCarModel()
                            }
                        }
                    }.show()
            } else {
                // Already usable: apply the local pack or go through the download eligibility
                // check.
                setCarModelWithDownload()
            }
        })

        binding!!.ivConsumer.setOnClickListener(View.OnClickListener {
            ConsumerDialog.Builder(mContext).show()
        })
        // The request goes out before the observers are attached. LiveData hands its latest value
        // to an observer once it becomes active, so a result that arrives in between is still
        // delivered.
        getCarModel()
        viewModel!!.carModelBeanMutableLiveData.observe(this, Observer {
            //显示详情车模数据
            GlobalLogger.INSTANCE.debug(sTag, "carModelBean $it")
            // Stored for the main button, updateItemUI and the price formatting, and also written
            // through DBHelper on every emission.
            detailsCarModelBean = it
            //保存一份到本地
            DBHelper.setShopDetails(it)
            if (it != null) {
                // 车名字
                if (!TextUtils.isEmpty(it.modelName)) {
                    binding!!.tvName.text = it.modelName
                }
                val colorList = it.colorList
                //车模颜色
                for (carColorBean in colorList) {
                    GlobalLogger.INSTANCE.debug(sTag, "color $carColorBean")
                }

                // Holds the first colour's colorAddress or an empty string; here it is only
                // logged.
                val previewImageUrl = getPreviewImageUrl(colorList)
                GlobalLogger.INSTANCE.debug(sTag, "color $previewImageUrl")
                //颜色配置
                carColorAdapter!!.setNewData(convertData(colorList))
                //设置活动时间
                val couponTime = it.couponTime
                // A ParseException from setTime is only printed, so a malformed couponTime leaves
                // the rest of this update intact.
                if (!TextUtils.isEmpty(couponTime)) {
                    try {
                        binding!!.tvActivityTime.setTime(couponTime)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }
        })

        // Handles the result of exchangeByPreOrder. On success, a toast and a refresh happen only
        // when the returned modelName is non-empty: the elvis operator binds tighter than >, so a
        // null name becomes 0 and, like "", gives 0 > 0, which is false and shows nothing.
        viewModel?.exchangePreOrderLiveData?.observe(this, { resultModel ->
            if (resultModel?.isSuccess == true) {
                // 兑换成功
                if (resultModel.data?.modelName?.length ?: 0 > 0) {
                    val message = String.format(
                        getString(R.string.exchange_code_success_name),
                        resultModel.data!!.modelName
                    )
                    ToastUtils.showToast(message)
                    getCarModel()
                }
            } else {
                // Each recognised failure code maps to its own string resource. Placeholders are
                // filled from extra's "key" (empty when absent), from msg, or for one code from
                // the app version code; any other code is shown raw.
                GlobalLogger.INSTANCE.debug(sTag, "code ${resultModel?.code}")
                if (resultModel?.code == "CD015007") {
                    // 没有操作权限
                    ToastUtils.showToast(R.string.shop_no_rights)
                } else if (resultModel?.code == "CD015006") {
                    // 已使用
                    val message = String.format(
                        getString(R.string.exchange_code_used),
                        resultModel.extra?.getString("key") ?: ""
                    )
                    ToastUtils.showToast(message)
                } else if (resultModel?.code == "CD015009") {
                    // 版本号不低于
                    val message = String.format(
                        getString(R.string.version_low_can_not_exchange_code),
                        com.blankj.utilcode.util.AppUtils.getAppVersionCode(),
                        resultModel.msg
                    )
                    ToastUtils.showToast(message)
                } else if (resultModel?.code == "CD008028") {
                    val message = String.format(
                        getString(R.string.exchange_code_not_enough),
                        resultModel.extra?.getString("key") ?: ""
                    )
                    ToastUtils.showToast(message)
                } else if (resultModel?.code == "CD015010") {
                    // 兑换码上线区域外
                    val message = String.format(
                        getString(R.string.region_can_not_exchange_code),
                        resultModel.extra?.getString("key") ?: "",
                        resultModel.msg
                    )
                    ToastUtils.showToast(message)
                } else if (resultModel?.code == "CD008027") {
                    // 已经兑换过
                    val message = String.format(
                        getString(R.string.model_is_exchanged),
                        resultModel.extra?.getString("key") ?: "",
                        resultModel.msg
                    )
                    ToastUtils.showToast(message)
                } else {
                    ToastUtils.showToast(resultModel?.code)
                }
            }
        })

        /**
         * 检查是否能下载
         */
        viewModel?.checkDownloadEnableLiveData?.observe(this, { resultModel ->
            if (resultModel.code == "0") {
                // The field is copied into a local so the smart cast holds and a later selection
                // cannot change which colour this result downloads.
                val currentCarColorBean = currentCarColorBean
                if (currentCarColorBean != null) {
                    /**
                     * 是否已经购买该车模
                     */
                    val hasBought = resultModel.data.hasBought
                    /**
                     * 是否拥有vip
                     */
                    val hasVip = resultModel.data.hasVip
                    /**
                     * 判断
                     * 如果已经购买就直接下载
                     * 如果拥有vip也直接下载
                     * 否则显示弹窗
                     */
                    if (hasBought) {
                        // A bought model and a VIP account both download at once without
                        // confirmation; only when both flags are false does the confirm dialog
                        // appear.
                        realDownload(currentCarColorBean)
                    } else if (hasVip) {
                        realDownload(currentCarColorBean)
                    } else {
                        // 详情下载判断处提示文案
                        showDownloadConfirmDialog(currentCarColorBean)
                    }
                }
            } else {
                // Non-"0" results never start a download; two codes map to resource messages about
                // download limits and any other code is shown raw.
                if (resultModel.code == "CD015011") {
                    // 开通会员次数
                    ToastUtils.showToast(getString(R.string.shop_car_model_no_download_time_today_open_vip))
                } else if (resultModel.code == "CD015012") {
                    // 明天再来
                    ToastUtils.showToast(getString(R.string.shop_car_model_no_download_time_today))
                } else {
                    ToastUtils.showToast(resultModel.code)
                }
            }
        })
    }


    /**
     * Non-null while a confirm dialog is open, so repeated eligibility results do not stack
     * dialogs; onDismiss clears it.
     */
    private var mDownloadCheckDialog: BaseDialog? = null;

    /**
     * 显示下载确认弹窗
     */
    private fun showDownloadConfirmDialog(currentCarColorBean: CarColorBean) {
        // Returns at once while a confirm dialog is still open.
        if (mDownloadCheckDialog != null) return
        val downloadCheckDialog = DownloadCheckDialog()
        mDownloadCheckDialog = BaseDialog(this, downloadCheckDialog)
        mDownloadCheckDialog!!.show()
        // The listener is attached after show(); onConfirm downloads the colour captured when the
        // dialog opened, not whatever is selected later.
        downloadCheckDialog.setStatusListener(object : DownloadCheckDialog.IStatusListener {

            override fun onConfirm() {
                realDownload(currentCarColorBean)
            }

            override fun onDismiss() {
                // Clearing the reference lets the next eligibility result open a new dialog.
                mDownloadCheckDialog = null;
            }

            override fun onClose() {

            }
        })
    }

    /**
     * 实际的下载
     */
    private fun realDownload(bean: CarColorBean) {
        // The title is taken from tvName, which holds modelName once details with a non-empty name
        // have arrived and otherwise keeps the layout's text.
        val name = binding!!.tvName.text.toString()
        downloadDialog.apply {
            // Positional arguments must match CarModelData's constructor order; the first is 0L
            // and modelId fills two positions. The first call also creates the lazy downloadDialog
            // before startLoadTask runs.
            sCarModelData = CarModelData(
                0L,
                bean.modelId,
                name,
                bean.modelId,
                bean.colorName,
                bean.colorId,
                bean.colorAddress,
                bean.address,
                bean.fileName,
                bean.fileSize,
                bean.fileMd5
            )
        }.startLoadTask()
    }

    @SuppressLint("SetTextI18n")
    private fun initCarColorAdapter() {
        // Starts with no data; the details observer fills it through setNewData(convertData(...)).
        carColorAdapter = CarColorAdapter(null)
        val layoutManager: RecyclerView.LayoutManager = LineFeedLayoutManager()
        // Auto-measure lets the RecyclerView size itself to the wrapped rows of colour chips.
        layoutManager.isAutoMeasureEnabled = true
        binding!!.rvCarColor.layoutManager = layoutManager
        binding!!.rvCarColor.adapter = carColorAdapter

        //回调
        carColorAdapter!!.setCarColorCallback {
            // Stored first because updateItemUI and setCarModelWithDownload both read the field
            // rather than the callback argument.
            currentCarColorBean = it
            GlobalLogger.INSTANCE.debug(sTag, "onCallback -> $it")
            GlobalLogger.INSTANCE.debug(sTag, "is download -> ${ModelDownloadChecker.isDownloaded(it.colorAddress)}")
            // Only the first preview address is shown, and it is cast to String.
            if (it.previewAddress != null && it.previewAddress.size != 0) {
                setPreviewImage(it.previewAddress[0] as String)
            }
            //设置大小
            if (!TextUtils.isEmpty(it.fileSize)) {
                binding!!.tvSize.text = getString(R.string.tv_size) + it.fileSize
            }
            //是否购买状态ui
            updateItemUI(it)
            // After a purchase, the next colour pick closes the success dialog and continues
            // straight into the download flow.
            if (isPaid) {
                //支付停止
                closePayDialog()
                setCarModelWithDownload()
            }
        }
    }

    /**
     * 先判断，
     * 是否可以下载
     */
    @Synchronized
    private fun setCarModelWithDownload() {
        // A snapshot keeps one colour for the whole method even if a new selection arrives.
        val carColorBean = currentCarColorBean
        if (carColorBean != null) {
            val address = carColorBean.address
            if (address == null || address.isEmpty()) {
                ToastUtils.showToast("download url is empty")
                return
            }
            // A local pack is applied at once, and goHome runs only when setCarModel reports
            // success; a failed apply stays on this screen.
            if (viewModel!!.isDownloaded(carColorBean.address)) {
                if (setCarModel(carColorBean.address)) {
                    goHome()
                }
            } else {
                // Without a local pack, the network is checked on the main thread. The
                // checkDownloadEnableLiveData observer in initView then chooses between a direct
                // download and the confirm dialog; with no connection only NoNetworkDialog
                // appears.
                sCoroutineScope.launch {
                    if (NetworkUtils.isConnected()) {
                        //查询是否可以下载
                        viewModel?.checkIsCanDownload(
                            carColorBean.modelId,
                            carColorBean.colorId
                        )
                    } else {
                        //无网络
                        NoNetworkDialog(mContext).show()
                    }
                }

            }
        }
    }

    /**
     * 设置预览图
     *
     * @param url
     */
    private fun setPreviewImage(url: String?) {
        // Resetting to the default drawable and starting the spinner before each attempt stops a
        // previous colour's image from lingering.
        binding!!.ivCar.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                R.drawable.default_car_model
            )
        )
        binding!!.carModelLoading.start()
        // An empty value or a string that RegexUtils does not accept as a URL skips loading and
        // shows the reload button at once.
        if (!TextUtils.isEmpty(url)) {
            if (RegexUtils.isURL(url)) {
                GlobalLogger.INSTANCE.debug(sTag, "set preview image=$url")
                ImageHelper.load(binding!!.ivCar, url)
                Glide.with(binding!!.ivCar).load(url)
                    .placeholder(R.drawable.default_car_model)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target after the spinner is hidden.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            GlobalLogger.INSTANCE.debug(sTag, "onLoadFailed")
                            binding!!.carModelLoading.gone()
                            binding!!.carModelReload.visible()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            GlobalLogger.INSTANCE.debug(sTag, "onResourceReady")
                            binding!!.ivCar.setImageDrawable(resource)
                            binding!!.carModelLoading.gone()
                            binding!!.carModelReload.gone()
                            // Returning true tells Glide not to set the resource on the target
                            // again, since the line above already did.
                            return true
                        }
                    }).into(binding!!.ivCar)
            } else {
                binding!!.carModelLoading.gone()
                binding!!.carModelReload.visible()
            }
        } else {
            binding!!.carModelLoading.gone()
            binding!!.carModelReload.visible()
        }
        // Saved after every branch, so a reload tap retries this exact value.
        previewImageUrl = url
    }

    /**
     * The bundle bean wins when present. Otherwise a data Uri whose query holds key_car_model=42
     * creates a bean with modelId "42". Later calls then take the first branch, since carModelBean
     * is now set. A missing or empty parameter sends no request.
     */
    private fun getCarModel() {
        //判断来的方式
        if (carModelBean != null) {
            viewModel!!.getCarModelDetails(carModelBean)
        } else if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                GlobalLogger.INSTANCE.debug(sTag, "getCarModel -> getData:" + intent.data)
                val modelId = uri.getQueryParameter("key_car_model")
                GlobalLogger.INSTANCE.debug(sTag, "getCarModel -> modelId$modelId")
                if (!TextUtils.isEmpty(modelId)) {
                    carModelBean = CarModelBean()
                    carModelBean!!.modelId = modelId
                    viewModel!!.getCarModelDetails(carModelBean)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls removeAll on DisposableHelper's shared instance when the activity is destroyed.
        DisposableHelper.getInstance().removeAll()
    }

    /**
     * 设置车模
     *
     * @param colorAddress 颜色下载链接
     */
    private fun setCarModel(colorAddress: String?): Boolean {
        // Returns true only when CarModelSetter.setCarModel succeeds. A null address or a thrown
        // exception shows the error dialog and returns false, while a missing local path returns
        // false with no dialog.
        var isSetSuccess = false
        try {
            if (colorAddress == null) {
                showSetCarModelErrorDialog(RuntimeException("CarColorBean == null"))
            } else {
                val pathByDownloadUrl = CarModelSetter.pathByDownloadUrl(colorAddress)
                if (pathByDownloadUrl == null || pathByDownloadUrl.isEmpty()) {
                    return false
                }
                val carModel =
                    CarModelSetter.setCarModel(pathByDownloadUrl, SetterModel.WAREHOUSING_AND_REFIT)
                if (carModel) {
                    isSetSuccess = true
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.toast_set_car_model_success)
                } else {
                    GlobalLogger.INSTANCE.warn(sTag, "setCarModel -> setCar == null")
                }
            }
        } catch (e: java.lang.Exception) {
            CommonUtils.logError(sTag, "setCarModel -> " + ThrowableUtils.getFullStackTrace(e))
            showSetCarModelErrorDialog(e)
        }
        return isSetSuccess
    }

    var setCarModelErrorDialog: BaseDialog? = null

    @SuppressLint("WrongConstant")
    private fun showSetCarModelErrorDialog(e1: java.lang.Exception) {
        // onDone dismisses this dialog on the UI thread. If a colour is selected and the network
        // is available, it then uploads a log built from that colour's download info, a fixed
        // state value and the original exception's full stack trace; otherwise it shows a
        // no-internet toast.
        setCarModelErrorDialog = StateDialog.Builder(mContext)
            .setType(Status.DialogType.DIALOG_SET_CAR_MODEL_ERROR)
            .setCallback(object : StateDialog.Callback {
                override fun onDone(fromView: View, type: Int) {
                    ThreadUtils.runOnUiThread {
                        if (setCarModelErrorDialog != null && setCarModelErrorDialog!!.isShowing) {
                            setCarModelErrorDialog!!.dismiss()
                            setCarModelErrorDialog = null
                        }
                    }
                    if (currentCarColorBean != null) {
                        NetworkUtils.isAvailableAsync { aBoolean ->
                            if (aBoolean) {
                                val data =
                                    DownloadHelper.getDownloadInfo(
                                        currentCarColorBean!!.address,
                                        null
                                    )
                                // Adds the fixed state value and the stack trace of the original
                                // error to the download info map before upload.
                                data["state"] = "10"
                                data["remarks"] = ThrowableUtils.getFullStackTrace(e1)
                                HttpHelper.getInstance().getRetrofitService(
                                    CommonService::class.java
                                )
                                    .saveModelLog(data)
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(object : DefaultApiObserver<BaseResult<Any?>>() {
                                        // All three outcomes of the upload only write a debug log,
                                        // so a failed report never reaches the user.
                                        override fun onFailure(e: Throwable) {
                                            super.onFailure(e)
                                            GlobalLogger.INSTANCE.debug(
                                                sTag,
                                                "设置车模错误日志上报失败"
                                            )
                                        }

                                        override fun onFail(
                                            response: BaseResult<Any?>,
                                            msg: String
                                        ) {
                                            super.onFail(response, msg)
                                            GlobalLogger.INSTANCE.debug(
                                                sTag,
                                                "设置车模错误日志上报失败"
                                            )
                                        }

                                        override fun onResponse(response: BaseResult<Any?>) {
                                            super.onResponse(response)
                                            GlobalLogger.INSTANCE.debug(
                                                sTag,
                                                "设置车模错误日志上报成功"
                                            )
                                        }
                                    })
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.tv_no_internet))
                            }
                        }
                    }
                }

                // Cancelling only closes the dialog; no log is sent.
                override fun onCancel(fromView: View, type: Int) {
                }
            }).show()
    }

    /*
     *
     * 下载和刷新车模
     * */
    private val downloadDialog: DownloadDialog by lazy {
        // Created on the first realDownload and bound to this activity's lifecycle through
        // observeLoadTask(mContext).
        DownloadDialog(mContext)
            .setCallback(object : DownloadDialog.Callback {
                override fun onRefit(refit: Boolean) {
                    // The dialog has applied the downloaded pack already; home once it has a path.
                    if (refit) {
                        goHome();
                    }
                }

                // Completion and start need no handling here; only onRefit(true) changes the
                // screen.
                override fun onComplete(success: Boolean, message: String?) {
                }

                override fun onStarted(carModelData: CarModelData) {
                }
            })
            .observeLoadTask(mContext)
    }


    /**
     * 删除付费弹窗
     * */
    private fun closePayDialog() {
        // The flag is reset even when no dialog is showing; the reference is cleared only when a
        // showing dialog was dismissed.
        isPaid = false
        if (payDialog != null && payDialog!!.isShowing) {
            payDialog!!.dismiss()
            payDialog = null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateItemUI(bean: CarColorBean) {
        // For a usable model the discount icon and original price are hidden. The button reads
        // setting or download_and_set depending on whether the selected colour's address is
        // already downloaded. This relies on currentCarColorBean having been set before the call,
        // as the colour callback does.
        if (detailsCarModelBean != null) {
            //是否可用
            val useModel: Boolean = detailsCarModelBean!!.useModel
            //表示已经购买了
            if (useModel) {
                binding!!.ivReduction.visibility = View.GONE
                binding!!.tvOriginPrice.visibility = View.GONE
                if (viewModel!!.isDownloaded(currentCarColorBean!!.address)) {
                    GlobalLogger.INSTANCE.debug(sTag, "isDownload $bean")
                    binding!!.tvReductionPrice.setText(R.string.setting)
                } else {
                    GlobalLogger.INSTANCE.debug(sTag, "no download")
                    binding!!.tvReductionPrice.text = getString(R.string.download_and_set)
                }
                // Returning here skips the price formatting below.
                return  //退出
            }
        }
        //优惠券优先显示
        //新用户
        val newUserCoupon = PayHelper.isNewUserCoupon(detailsCarModelBean)
        //是否优惠券
        val coupon = PayHelper.isCoupon(detailsCarModelBean)
        val discount = PayHelper.isDiscount(detailsCarModelBean)
        GlobalLogger.INSTANCE.debug(sTag, "newUserCoupon:$newUserCoupon, coupon:$coupon, discount:$discount")
        // The currency symbol depends only on whether DeviceHelper reports a mainland device.
        val rmb = if (DeviceHelper.isMainLandDevice()) "¥" else "$"
        //新用户优惠券 + 优惠券
        if (newUserCoupon && coupon) {
            binding!!.tvOriginPrice.text = String.format(
                getString(R.string.tv_original_price_format),
                rmb + FormatHelper.formatWithMoney(detailsCarModelBean!!.originalPrice)
            )
            binding!!.ivReduction.visibility = View.VISIBLE
            binding!!.tvReductionPrice.text = String.format(
                getString(R.string.tv_voucher_price_format),
                rmb + FormatHelper.format(detailsCarModelBean!!.payPaice)
            )
        } else if (newUserCoupon && discount) {
            //新用户优惠券 + 特价
            binding!!.tvOriginPrice.text = String.format(
                getString(R.string.tv_original_price_format),
                rmb + FormatHelper.formatWithMoney(detailsCarModelBean!!.originalPrice)
            )
            binding!!.ivReduction.visibility = View.VISIBLE
            binding!!.tvReductionPrice.text = String.format(
                getString(R.string.tv_voucher_price_format),
                rmb + FormatHelper.format(detailsCarModelBean!!.payPaice)
            )
        } else if (newUserCoupon) {
            //新用户优惠券
            binding!!.tvOriginPrice.text = String.format(
                getString(R.string.tv_original_price_format),
                rmb + FormatHelper.formatWithMoney(detailsCarModelBean!!.originalPrice)
            )
            binding!!.ivReduction.visibility = View.VISIBLE
            binding!!.tvReductionPrice.text = String.format(
                getString(R.string.tv_voucher_price_format),
                rmb + FormatHelper.format(detailsCarModelBean!!.payPaice)
            )
        } else if (discount) {
            //特价
            binding!!.tvOriginPrice.text = String.format(
                getString(R.string.tv_original_price_format),
                rmb + FormatHelper.formatWithMoney(detailsCarModelBean!!.originalPrice)
            )
            // Only the discount and plain branches hide the reduction icon; the others show it
            // beside a voucher price.
            binding!!.ivReduction.visibility = View.GONE
            binding!!.tvReductionPrice.text = String.format(
                getString(R.string.tv_special_price_format),
                rmb + FormatHelper.format(detailsCarModelBean!!.payPaice)
            )
        } else if (coupon) {
            //优惠券
            binding!!.tvOriginPrice.text = String.format(
                getString(R.string.tv_original_price_format),
                rmb + FormatHelper.formatWithMoney(detailsCarModelBean!!.originalPrice)
            )
            binding!!.ivReduction.visibility = View.VISIBLE
            binding!!.tvReductionPrice.text = String.format(
                getString(R.string.tv_voucher_price_format),
                rmb + FormatHelper.format(detailsCarModelBean!!.payPaice)
            )
        } else {
            //普通
            binding!!.tvOriginPrice.text = String.format(
                getString(R.string.tv_original_price_format),
                rmb + FormatHelper.formatWithMoney(detailsCarModelBean!!.originalPrice)
            )
            binding!!.ivReduction.visibility = View.GONE
            // The plain case shows the payable price in the buy format.
            binding!!.tvReductionPrice.text = String.format(
                getString(R.string.tv_buy_format),
                rmb + FormatHelper.format(detailsCarModelBean!!.payPaice)
            )
        }
    }

    /**
     * Returns the first colour's colorAddress, or an empty string for a null or empty list.
     */
    private fun getPreviewImageUrl(colorList: List<CarColorBean>?): String {
        return if (colorList != null && colorList.isNotEmpty()) {
            //默认取第一个颜色的地址
            colorList[0].colorAddress
        } else {
            ""
        }
    }

    /**
     * 跳转到兑换页面
     */
    private fun goExchangeActivity() {
        try {
            val schemeUrl = "zt360://exchange"
            if (!TextUtils.isEmpty(schemeUrl)) {
                val uri: Uri = Uri.parse(schemeUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPaySuccessDialog() {
        // The dialog is kept in payDialog so closePayDialog can dismiss it; isPaid is set only
        // after it is shown.
        payDialog = StateDialog.Builder(mContext)
            .setType(Status.DialogType.DIALOG_PAY_SUCCESS)
            .show()
        isPaid = true
    }

    private fun exchangeByPreOrder() {
        // Sends the entry bean, which may be null, to the exchange request; the outcome comes back
        // through the exchangePreOrderLiveData observer in initView.
        viewModel?.exchangeCarModelByFactory(carModelBean)
    }

}
