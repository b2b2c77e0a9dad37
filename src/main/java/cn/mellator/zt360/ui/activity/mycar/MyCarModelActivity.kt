/*
 * Shows the user's car models and lets them pick a colour variant, then download and apply it or
 * apply it directly. loadCarModel fills a model grid and a horizontal colour row from
 * MyCarViewModel. Colour clicks go through MyCallback, which records the current item, loads its
 * picture and relabels the setting button. The setting button refits at once when the item is
 * already downloaded. Otherwise it asks ShopDetailViewModel for permission, and the observer in
 * addCarObserver then starts DownloadDialog or a confirmation dialog. initView must run first,
 * because every other method reads binding, sViewModel or shopViewModel.
 */
package cn.mellator.zt360.ui.activity.mycar

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.GlobalLogger
import cn.mellator.user.bean.Token
import cn.mellator.user.bean.UserBean
import cn.mellator.user.view.LoginActivity
import cn.mellator.user.view.LogoutActivity
import cn.mellator.zt360.R
import cn.mellator.zt360.common.car.AppInfo
import cn.mellator.zt360.common.login.UserInfoData
import cn.mellator.zt360.databinding.ActivityMyCarModelBinding
import cn.mellator.zt360.library.common.account.IUserListener
import cn.mellator.zt360.library.common.account.UserManager
import cn.mellator.zt360.library.common.base.BaseDialog
import cn.mellator.zt360.library.common.helper.ChannelUtils
import cn.mellator.zt360.library.common.helper.DeviceHelper
import cn.mellator.zt360.library.common.widget.loadImg
import cn.mellator.zt360.library.common.widget.NoNetworkDialog
import cn.mellator.zt360.library.common.widget.ToastUtils
import cn.mellator.zt360.modular.service.zt360.car.model.SetterModel
import cn.mellator.zt360.module.shop.CarModelSetter
import cn.mellator.zt360.module.shop.activity.ShopHomeActivity
import cn.mellator.zt360.module.shop.activity.gone
import cn.mellator.zt360.module.shop.activity.visible
import cn.mellator.zt360.module.shop.viewmodel.ShopDetailViewModel
import cn.mellator.zt360.module.shop.widget.dialog.DownloadCheckDialog
import cn.mellator.zt360.module.shop.widget.dialog.DownloadDialog
import cn.mellator.zt360.service.AccountIntentService
import cn.mellator.zt360.ui.activity.BaseActivity
import cn.mellator.zt360.ui.activity.ModelExchangeActivity
import cn.mellator.zt360.util.UpgradeUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fvsm.module_mycar.manager.CarModelData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCarModelActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityMyCarModelBinding
    lateinit var sViewModel: MyCarViewModel

    var mMineCarModelAdapter: MineCarModelAdapter? = null

    /**
     * One lazily created callback is shared by the colour adapter and the setting button, so the
     * button always acts on the item last clicked in the colour row.
     */
    private val sRvCallback by lazy { MyCallback() }

    var mCarModelColorAdapter: CarModelColorAdapter? = null

    /**
     * Non-null only while the confirmation dialog is open; onDismiss clears it so the next request
     * can show a new one.
     */
    private var mDownloadCheckDialog: BaseDialog? = null
    /**
     * Holds the item whose download permission is being checked, because the permission result
     * arrives later through LiveData without the item attached.
     */
    private var mDownloadOrFitCarModelData: CarModelData? = null

    private var shopViewModel: ShopDetailViewModel? = null

    /**
     * Registered in onCreate and removed in onDestroy; only onGetUser and onLoginOut change the
     * screen, the other callbacks just log.
     */
    private val sUserListener by lazy {
        object : IUserListener {
            override fun initSuccess() {
                GlobalLogger.INSTANCE.debug(tag, "initSuccess")
            }

            override fun onGetUid(uid: String) {
                GlobalLogger.INSTANCE.debug(tag, "onGetUid uid=$uid")
            }

            override fun onGetUser(user: UserBean) {
                loadUserInfo()
                loadCarModel()
                GlobalLogger.INSTANCE.debug(tag, "onGetUser user=$user")
            }

            override fun onLogin(token: Token) {
                GlobalLogger.INSTANCE.debug(tag, "onLogin token=$token")
            }

            override fun onLoginOut() {
                GlobalLogger.INSTANCE.debug(tag, "onLoginOut")
                // The view model is restored before reloading, so the reload after logout starts
                // from restored state rather than the previous user's data.
                sViewModel.restore()
                loadUserInfo()
                loadCarModel()
            }

            override fun onTokenRefresh(token: Token) {
                GlobalLogger.INSTANCE.debug(tag, "onTokenRefresh token=$token")
            }
        }
    }

    private val mContext: MyCarModelActivity by lazy { this }

    /**
     * Built on first use in realDownload and bound to this activity through observeLoadTask; after
     * any refit result it opens the home activity, whether or not the refit succeeded.
     */
    private val downloadDialog by lazy {
        DownloadDialog(mContext)
            .setCallback(object : DownloadDialog.Callback {
                override fun onStarted(carModelData: CarModelData) {

                }

                override fun onComplete(isSuccess: Boolean, path: String?) {

                }

                override fun onRefit(isSuccess: Boolean) {
                    GlobalLogger.INSTANCE.debug(tag, "onRefit $isSuccess")
                    ActivityUtils.startHomeActivity()
                }
            })
            .observeLoadTask(mContext)
    }

    private fun addCarObserver() {
        // Code "0" downloads straight away when the user has bought the item or has VIP, and
        // otherwise asks for confirmation. The two CD0150xx codes each show their own string
        // resource, and any other code is shown as raw text.
        shopViewModel?.checkDownloadEnableLiveData?.observe(this) {
            GlobalLogger.INSTANCE.debug(tag, "check download enable result $it")
            if (it.code == "0") {
                if (it.data.hasBought) {
                    mDownloadOrFitCarModelData?.let { it1 -> realDownload(it1) }
                } else if (it.data.hasVip) {
                    mDownloadOrFitCarModelData?.let { it1 -> realDownload(it1) }
                } else {
                    mDownloadOrFitCarModelData?.let { it1 -> showDownloadConfirmDialog(it1) }
                }
            } else if (it.code == "CD015011") {
                ToastUtils.showToast(getString(R.string.shop_car_model_no_download_time_today_open_vip))

            } else if (it.code == "CD015012") {
                ToastUtils.showToast(getString(R.string.shop_car_model_no_download_time_today))

            } else {
                ToastUtils.showToast(it.code)
            }
        }
    }

    /**
     * Receives the colour adapter's events; currentUse and currentCarModelData are read both here
     * and by the setting button in initView.
     */
    inner class MyCallback : CarModelColorAdapter.Callback {

        /**
         * Stays -1 until the adapter reports a used position through onUsed.
         */
        var currentUse: Int = -1

        /**
         * Assigned only in onClicked, so the setting button handler depends on a colour item
         * having been clicked first.
         */
        lateinit var currentCarModelData: CarModelData

        override fun onUsed(position: Int, carModelData: CarModelData?) {
            currentUse = position
        }

        @SuppressLint("SetTextI18n")
        override fun onClicked(position: Int, carModelData: CarModelData) {
            currentCarModelData = carModelData
            binding.mineCarModelName.text = carModelData.n()
            carModelImageLoading()
            // Only the first element of p() is passed to loadCarImg; when p() is null or empty,
            // the default image set by carModelImageLoading stays.
            val models = carModelData.p()

            if (!models.isNullOrEmpty()) {
                val url = models.first()
                loadCarImg(url)
            }

            // The label is chosen only when d() is non-null, otherwise it keeps its previous text.
            // For example, an item not yet downloaded whose m() is not "default" shows
            // download_and_set followed by g(), while a downloaded item shows setting.
            // isCurrentUse is only logged.
            getCoroutineScope().launch {
                val isCurrentUse = currentUse == position
                GlobalLogger.INSTANCE.debug(tag, "isCurrentUse=$isCurrentUse")
                GlobalLogger.INSTANCE.debug(tag, "carModelData=$carModelData")
                val url = carModelData.d()
                if (url != null) {
                    val needDownload = !sViewModel.isDownloaded(url)
                    // 未下载
                    if (needDownload) {
                        if (carModelData.m() == "default") {
                            binding.mineCarSetting.text = getString(R.string.setting)
                        } else {
                            binding.mineCarSetting.text =
                                getString(R.string.download_and_set) + " " + carModelData.g()
                        }
                    } else {
                        binding.mineCarSetting.text =
                            getString(R.string.setting)
                    }
                }

            }
        }

        /**
         * A failed load hides the spinner and shows a reload button that retries the same url.
         * Returning false there lets Glide go on with its own failure handling.
         */
        private fun loadCarImg(url: String) {
            Glide.with(binding.mineCarModelImage)
                .load(url)
                .placeholder(R.drawable.default_car_model)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        GlobalLogger.INSTANCE.debug(tag, "onLoadFailed")
                        binding.carModelLoading.gone()
                        binding.carModelLoading.stop()
                        binding.carModelReload.visible()
                        binding.carModelReload.setOnClickListener {
                            loadCarImg(url)
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true tells Glide the listener has consumed the result, so the
                        // drawable is set on the ImageView here by hand.
                        GlobalLogger.INSTANCE.debug(tag, "onResourceReady")
                        binding.carModelLoading.gone()
                        binding.carModelReload.gone()
                        binding.carModelLoading.stop()
                        binding.mineCarModelImage.setImageDrawable(resource)
                        return true
                    }
                }).into(binding.mineCarModelImage)
        }
    }

    private fun carModelDataLoadFinish() {
        GlobalLogger.INSTANCE.debug(tag, "carModelDataLoadFinish")
        binding.carModelLoading.visibility = View.GONE
        binding.haveCarModelDataLayout.visibility = View.VISIBLE
        binding.carModelLoading.stop()
    }

    /**
     * INVISIBLE rather than GONE keeps the data layout's space reserved while the list loads.
     */
    private fun carModelDataLoading() {
        GlobalLogger.INSTANCE.debug(tag, "carModelDataLoading")
        binding.carModelLoading.visibility = View.VISIBLE
        binding.haveCarModelDataLayout.visibility = View.INVISIBLE
        binding.carModelLoading.start()
    }


    /**
     * Unlike carModelDataLoading, this keeps the data layout visible and only resets the picture
     * to the default drawable while one image loads.
     */
    private fun carModelImageLoading() {
        GlobalLogger.INSTANCE.debug(tag, "carModelImageLoading")
        binding.carModelLoading.visible()
        binding.haveCarModelDataLayout.visible()
        binding.carModelReload.gone()
        binding.mineCarModelImage.setImageResource(R.drawable.default_car_model)
        binding.carModelLoading.start()
    }


    /**
     * The login layer is toggled before leaving, the same as in logout.
     */
    private fun goExchange() {
        toggleLoginPlatView()
        val exchangeIntent = Intent(this, ModelExchangeActivity::class.java)
        startActivity(exchangeIntent)
    }

    /**
     * Opens the shop only when a network connection exists, otherwise shows NoNetworkDialog.
     */
    private fun goShop() {
        if (NetworkUtils.isConnected()) {
            val shopIntent = Intent(this, ShopHomeActivity::class.java)
            startActivity(shopIntent)
        } else {
            NoNetworkDialog(this).show()
        }
    }


    /**
     * A row click only forwards the position to updateClickPosition. The adapter reports back
     * through setCallback(sRvCallback) with onUsed and onClicked.
     */
    private fun initColorRv() {
        val colorAdapter = CarModelColorAdapter()
        colorAdapter.setOnItemClickListener { _, _, position ->
            mCarModelColorAdapter?.updateClickPosition(position)
        }

        mCarModelColorAdapter = colorAdapter
        binding.rvColor.adapter = colorAdapter
        binding.rvColor.layoutManager = LinearLayoutManager(
            binding.rvColor.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        mCarModelColorAdapter?.setCallback(sRvCallback)
    }

    private fun initView() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_my_car_model
        )
        binding.lifecycleOwner = this
        // Both view models are scoped to this activity and are created before any loader or
        // observer that reads them.
        sViewModel = ViewModelProvider(this)[MyCarViewModel::class.java]
        shopViewModel = ViewModelProvider(this)[ShopDetailViewModel::class.java]
        setContentView(binding.root)

        initColorRv()
        mMineCarModelAdapter = MineCarModelAdapter()
        binding.mineCarModelRv.adapter = mMineCarModelAdapter
        // Three-column grid when ScreenUtils.isPortrait() is true, single vertical list otherwise.
        if (ScreenUtils.isPortrait()) {
            binding.mineCarModelRv.layoutManager =
                GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        } else {
            binding.mineCarModelRv.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }
        // Clicking a model marks it in the model adapter and replaces the colour row with that
        // model's models list.
        mMineCarModelAdapter?.setOnItemClickListener { _, _, position ->
            mMineCarModelAdapter?.carModelClick(position)
            mCarModelColorAdapter?.setList(mMineCarModelAdapter!!.data[position].models)
        }
        binding.exchangeIcon.setOnClickListener(this)
        binding.mineBack.setOnClickListener { finish() }
        binding.mineUserIcon.setOnClickListener(this)
        binding.mineUserIconIv.setOnClickListener(this)
        binding.tvExchange.setOnClickListener { goExchange() }
        binding.tvLoginOut.setOnClickListener { logout() }
        binding.plateIcon.setOnClickListener { ActivityUtils.startActivity(PlateEditActivity::class.java) }
        // Nothing happens when d() is null. A non-downloaded url goes through the permission
        // check, and a downloaded one is refitted directly.
        binding.mineCarSetting.setOnClickListener {
            sRvCallback.currentCarModelData.d()?.let { url ->
                GlobalLogger.INSTANCE.debug(tag, "click ${sRvCallback.currentCarModelData}")
                val downloaded = sViewModel.isDownloaded(url)
                if (!downloaded) {
                    showDownloadAndRefitDialog(sRvCallback.currentCarModelData)
                } else {
                    refit(url)
                }
            }
        }

        // Mainland devices show the user icon area and hide the exchange icon; all other devices
        // show the reverse.
        if (DeviceHelper.isMainLandDevice()) {
            binding.userIconLayout.visibility = View.VISIBLE
            binding.exchangeIcon.visibility = View.GONE
        } else {
            binding.userIconLayout.visibility = View.GONE
            binding.exchangeIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the loading state, then runs both view-model loads off the main thread. It switches
     * back to Main before touching adapters or views, because RecyclerView updates must happen on
     * the UI thread.
     */
    private fun loadCarModel() {
        carModelDataLoading()

        lifecycleScope.launch(Dispatchers.IO) {

            sViewModel.loadAllCarModels()

            val carModelDatas = sViewModel.loadAllCarModel()

            GlobalLogger.INSTANCE.debug(tag, "loadAllCarModel $carModelDatas")

            withContext(Dispatchers.Main) {
                // An empty result leaves both adapters as they were, but carModelDataLoadFinish
                // still runs so the spinner always stops.
                if (carModelDatas.isNotEmpty()) {
                    mMineCarModelAdapter?.setNewInstance(carModelDatas)
                    mMineCarModelAdapter?.notifyDataSetChanged()

                    // The colour row starts with the first model's variants; with three models
                    // loaded, it shows carModelDatas[0].models until another model is clicked.
                    val models = carModelDatas[0].models
                    mCarModelColorAdapter?.setList(models)
                }
                carModelDataLoadFinish()
            }
        }
    }

    private fun loadMoreToShopImg() {
        ChannelUtils.Companion.isNyjChannel()
    }

    /**
     * Devices outside the mainland return early. Otherwise the JSON stored under "UserInfoData" in
     * SPUtils is parsed with Gson, and a missing record or blank face path falls back to the
     * sign_on image.
     */
    private fun loadUserInfo() {
        if (!DeviceHelper.isMainLandDevice()) {
            GlobalLogger.INSTANCE.debug(tag, "is abroad")
            return
        }

        getCoroutineScope().launch {
            // 先获取用户信息
            val gsonContent = SPUtils.getInstance().getString("UserInfoData")
            val userInfoData: UserInfoData? =
                if (gsonContent.isNullOrBlank().not()) {
                    GsonUtils.fromJson(gsonContent, UserInfoData::class.java)
                } else {
                    null
                }

            GlobalLogger.INSTANCE.debug(tag, "userInfoData=$userInfoData")

            if (userInfoData == null) {
                binding.mineUserIcon.loadImg(this@MyCarModelActivity, R.mipmap.sign_on)
            } else {
                if (userInfoData.userFacePath.isNullOrBlank()) {
                    binding.mineUserIcon.loadImg(this@MyCarModelActivity, R.mipmap.sign_on)
                } else {
                    binding.mineUserIcon.loadImg(
                        this@MyCarModelActivity,
                        userInfoData.userFacePath ?: ""
                    )
                }
            }

        }
    }

    /**
     * initView has to come first, since the listener callbacks and loaders all use binding.
     * addCarObserver runs after initView because it needs shopViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        UserManager.Companion.get().addUserListener(sUserListener)
        loadUserInfo()
        loadCarModel()
        loadMoreToShopImg()
        addCarObserver()
        UpgradeUtil.start(false)
    }

    /**
     * Removing the listener here matches the add in onCreate, so UserManager stops calling back
     * into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserManager.Companion.get().removeUserListener(sUserListener)
    }

    override fun onResume() {
        super.onResume()
        // Starts the get-user action on every resume, not only on first creation.
        AccountIntentService.startActionByGetUser(applicationContext)
    }

    /**
     * With no token, or an empty token string, the user is sent to login: overseas accounts use
     * startByCarMateLogin and the rest use startByAppLogin. With a token, LogoutActivity opens
     * instead.
     */
    private fun logout() {
        toggleLoginPlatView()
        val accountManager = UserManager.Companion.get().accountManager
        val token = accountManager.token
        if (token == null || TextUtils.isEmpty(token.token)) {
            if (accountManager.overseas) {
                LoginActivity.startByCarMateLogin(accountManager.application)
            } else {
                LoginActivity.startByAppLogin(accountManager.application)
            }
        } else {
            LogoutActivity.start(accountManager.application)
        }
    }

    private val tag = "MyCarModelActivity"

    /**
     * Calls loginWithWeChat only when getQuamedexAccountInitiated returns true; otherwise the
     * click does nothing.
     */
    private fun showLoginDialog() {
        if (AppInfo.getQuamedexAccountInitiated()) {
            UserManager.Companion.get().accountManager.loginWithWeChat()
        }
    }

    /**
     * A blank url, or a url for which pathByDownloadUrl gives null, ends quietly with no toast. A
     * successful setCarModel closes this activity.
     */
    private fun refit(url: String) {
        getCoroutineScope().launch {
            if (url.isBlank()) {
                return@launch
            }

            GlobalLogger.INSTANCE.debug(tag, "改装")
            val path = CarModelSetter.pathByDownloadUrl(url)
            if (path != null) {
                val ret = CarModelSetter.setCarModel(path, SetterModel.WAREHOUSING_AND_REFIT)
                GlobalLogger.INSTANCE.debug(tag, "refit($path) ret=$ret")
                if (ret) {
                    ToastUtils.showToast(this@MyCarModelActivity, "fit success")
                    finish()
                } else {
                    ToastUtils.showToast(this@MyCarModelActivity, "fit failure")
                }
            }


        }
    }

    /**
     * Each call overwrites the dialog's sCarModelData before starting, so the dialog always works
     * on the most recent item.
     */
    private fun realDownload(carModelData: CarModelData) {// 需要下载
        downloadDialog.sCarModelData = carModelData
        downloadDialog.startLoadTask()
    }

    /**
     * The early return stops a second confirmation dialog while one is open; the listener is
     * attached right after show, and only onConfirm starts the download.
     */
    private fun showDownloadConfirmDialog(carModelData: CarModelData) {

        if (mDownloadCheckDialog != null) {
            return
        }

        val layout = DownloadCheckDialog()
        val baseDialog = cn.mellator.zt360.library.common.base.BaseDialog(this, layout)
        mDownloadCheckDialog = baseDialog

        mDownloadCheckDialog?.show()


        layout.setStatusListener(object : DownloadCheckDialog.IStatusListener {
            override fun onConfirm() {
                realDownload(carModelData)
            }

            override fun onClose() {

            }

            override fun onDismiss() {
                mDownloadCheckDialog = null
            }


        })
    }

    /**
     * The item is saved before the asynchronous check, so the observer in addCarObserver can act
     * on the result. Without a network, only NoNetworkDialog is shown and no check is sent.
     */
    private fun showDownloadAndRefitDialog(carModelData: CarModelData) {
        GlobalLogger.INSTANCE.debug(tag, "下载并改装 $carModelData")
        mDownloadOrFitCarModelData = carModelData

        getCoroutineScope().launch {
            if (NetworkUtils.isConnected()) {
                // 判断是否可以下载
                shopViewModel?.checkIsCanDownload(
                    carModelData.m(), carModelData.b()
                )
            } else {
                NoNetworkDialog(mContext).show()
            }
        }
    }

    /**
     * Hides layerLoginPlant when it is VISIBLE and shows it in every other state, including
     * INVISIBLE.
     */
    private fun toggleLoginPlatView() {
        if (binding.layerLoginPlant.visibility == View.VISIBLE) {
            // 显示了，就隐藏
            showMoreToShopView()
        } else {
            showLoginPlatView()
        }
    }

    private fun showLoginPlatView() {
        binding.layerLoginPlant.visible()
    }

    private fun showMoreToShopView() {
        binding.layerLoginPlant.gone()
    }

    /**
     * Both user icon views share one branch: a logged-in user toggles the login layer, others go
     * to showLoginDialog. The exchange icon opens ModelExchangeActivity without toggling the
     * layer, unlike goExchange.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mine_user_icon, R.id.mine_user_icon_iv -> {
                if (sViewModel.isLogin()) {
                    toggleLoginPlatView()
                } else {
                    showLoginDialog()
                }

            }

            R.id.exchange_icon -> {
                ActivityUtils.startActivity(ModelExchangeActivity::class.java)
            }
        }
    }

    override fun enterFreeFormMode() {

    }

    override fun exitFreeFormMode() {

    }
}
