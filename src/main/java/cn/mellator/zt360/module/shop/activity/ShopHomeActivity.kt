/*
 * Shows a grid of shop items for one car category, mixed with ads, and keeps the chosen category
 * in DBHelper so that the title, paging and retries all read it from there. initView connects the
 * ViewModel's two LiveData streams. Category lists go to the classification panel, and paged item
 * results go to the adapter and to one of four exclusive screen states: loading, list, network
 * error or empty. A category comes either from a tap in the panel or from a deep link's
 * classification_id, which is applied only once the panel can resolve that id. Tapping an item
 * opens the ad, or opens the detail screen if the network is available.
 */
package cn.mellator.zt360.module.shop.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ad.AdInfo

import cn.mellator.zt360.library.common.base.BaseActivity
import cn.mellator.zt360.library.common.base.BaseDialog
import cn.mellator.zt360.library.common.base.Result
import cn.mellator.zt360.library.common.bean.CarModelBean
import cn.mellator.zt360.library.common.bean.CarModelCategoryBean
import cn.mellator.zt360.library.common.helper.ImageHelper
import cn.mellator.zt360.library.common.helper.ad.AdHelper
import cn.mellator.zt360.library.common.helper.db.DBHelper
import cn.mellator.zt360.library.common.helper.http.UrlHelper
import cn.mellator.zt360.library.common.widget.LoadingView
import cn.mellator.zt360.library.common.widget.NotWifiConnectView
import cn.mellator.zt360.modular.service.ModularServiceProvider
import cn.mellator.zt360.modular.service.zt360.IJumpInActivity
import cn.mellator.zt360.modular.service.zt360.IUserSetting
import cn.mellator.zt360.module.shop.R
import cn.mellator.zt360.module.shop.base.BasePageBean
import cn.mellator.zt360.module.shop.bean.CarPlantBean
import cn.mellator.zt360.module.shop.widget.ClassificationView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import app.util.CommonUtils
import cn.mellator.zt360.module.shop.activity.ExtensionKt.gone
import cn.mellator.zt360.module.shop.activity.ExtensionKt.visible

import app.log.GlobalLogger

class ShopHomeActivity : BaseActivity() {
    /**
     * Holds the id read from the latest deep link and stays set after it is applied;
     * onClassificationDataChanged checks it to decide whether a link is still waiting for
     * categories.
     */
    private var classificationId: String? = null
    /**
     * True while the classification panel is shown; toggleTypeView flips it together with each
     * show or dismiss call.
     */
    private var toggleClassificationView: Boolean = false

    private val sIvBack: ImageView by lazy { findViewById(R.id.iv_back) }
    private val sIvCarPlant: ImageView by lazy { findViewById(R.id.iv_car_plant) }
    private val sTvCarPlant: TextView by lazy { findViewById(R.id.tv_car_plant) }
    private val sLayerCarPlant: Layer by lazy { findViewById(R.id.layer_car_plant) }
    private val sIvAvatar: ImageView by lazy { findViewById(R.id.iv_avatar) }
    private val sClassificationView: ClassificationView by lazy { findViewById(R.id.view_classification) }
    private val sRvCarModel: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_car_model).apply {
            // Two columns on narrow screens, three otherwise
            val spanCount = if (ScreenUtils.isPortrait() && ScreenUtils.getAppScreenWidth() < 1000) 2 else 3
            // For example, portrait at width 720 gives 2 columns, while landscape, or portrait at
            // width 1080, gives 3.
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        }
    }
    private val netErrorCl: ConstraintLayout by lazy { findViewById(R.id.net_error_cl) }
    private val loadingCl: ConstraintLayout by lazy { findViewById(R.id.loading_cl) }
    private val emptyResource: LinearLayoutCompat by lazy { findViewById(R.id.empty_resource) }
    private val loadingIcon: LoadingView by lazy { findViewById(R.id.loading_icon) }
    private val nerErrorDescTv: TextView by lazy { findViewById(R.id.net_not_open) }
    private val nerErrorClickTv: TextView by lazy { findViewById(R.id.open_network) }

    /**
     * Starts empty; each load-more request asks for the next page of the category stored in
     * DBHelper and passes false, whereas a fresh category load passes true.
     */
    private val shopHomeAdapter: ShopHomeAdapter by lazy {
        ShopHomeAdapter(mutableListOf()).apply {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                sModel.loadCarModelInfo(DBHelper.getClassification(), false)
            }
        }
    }

    /**
     * Scoped to this activity through ViewModelProviders, so the same instance and its LiveData
     * outlive configuration changes.
     */
    val sModel: ShopHomeViewModel by lazy {
        ViewModelProviders.of(this)[ShopHomeViewModel::class.java]
    }

    // Same lookup as the platform's, typed so the non-null view properties below can take it.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<View>(id) as T

    override fun init() {

    }

    /**
     * Both observers are registered before initCarWithAD runs, so any load that the deep link
     * starts has a listener; setTitle runs first so that a previously stored category shows at
     * once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        setAvatar()

        sRvCarModel.adapter = shopHomeAdapter
        sModel.typesLiveData.observe(this) {
            onClassificationDataChanged(it)
        }
        sModel.shopItems.observe(this) {
            onShopResultChanged(it)
        }
        sClassificationView.setReloadCallback { reloadClassification() }
        sIvBack.setOnClickListener(this::onBackClick)
        sLayerCarPlant.setOnClickListener(this::onTypeViewToggleClick)
        sClassificationView.setCarPlantClickCallback(this::onCarPlantSelected)
        shopHomeAdapter.setOnItemClickListener(this::onShopItemClick)

        // On a cold start the panel may not resolve the id yet; in that case nothing loads here
        // and onClassificationDataChanged retries.
        initCarWithAD(intent, false)
    }

    override fun layoutID(): Int {
        return R.layout.activity_shop_home
    }

    companion object {
        const val KEY_CLASSIFICATION_ID = "classification_id"

        const val TAG = "ShopHomeActivity"
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs the deep-link handling again for the newly delivered intent.
        initCarWithAD(intent, true)
    }

    /**
     * Only the first advert is clicked, and nothing happens when the list is empty.
     */
    private fun clickAd(ads: AdInfo) {
        ads.adverts.firstOrNull()?.click(this, AdHelper.getInstance().adMgr)
    }

    private fun clickCar(carInfo: CarModelBean) {
        // The availability check runs asynchronously, so navigation happens later, in the
        // callback.
        NetworkUtils.isAvailableAsync {
            onCarPermissionResult(carInfo, it)
        }
    }

    /**
     * hasPermission carries the network-availability result; only true opens the detail screen,
     * while false or null shows the no-network dialog.
     */
    private fun onCarPermissionResult(data: CarModelBean, hasPermission: Boolean?) {
        if (hasPermission == true) {
            val intent = Intent(this, ShopDetailActivity::class.java)
            val bundle = Bundle()
            // The bean goes into a Bundle under "key_car_model", and that Bundle is the extra
            // under the same key, so the detail screen must read the Bundle first and then the
            // serializable.
            bundle.putSerializable("key_car_model", data)
            intent.putExtra("key_car_model", bundle)
            ActivityUtils.startActivity(intent)
        } else {
            val view = NotWifiConnectView()
            val dialog = BaseDialog(this, view)
            view.setOnDismissListener {
                dismissDialog(dialog)
            }
            dialog.show()
        }
    }

    private fun dismissDialog(dialog: BaseDialog) {
        dialog.dismiss()
    }

    /**
     * Reads classification_id from the intent's data URI; if there is no URI, nothing changes. The
     * id and its bean are stored, the title refreshed and the first page loaded only when the
     * panel resolves the id to a category.
     */
    private fun initCarWithAD(intent: Intent?, needRefresh: Boolean) {
        intent?.data?.let {
            val urlHelper = UrlHelper()
            urlHelper.parser(it.toString())
            classificationId = urlHelper[KEY_CLASSIFICATION_ID]
            sClassificationView.getCarModelCategoryBeanById(classificationId)?.apply {
                DBHelper.setClassification(classificationId)
                DBHelper.setClassificationBean(this)
                setTitle()
                sModel.loadCarModelInfo(classificationId, true)
            }
        }
    }

    private fun onClassificationDataChanged(data: List<CarModelCategoryBean>?) {
        // A deep link read before the categories came (a cold start) is applied once they are here.
        val linkPending = classificationId != null && sClassificationView.getCarModelCategoryBeanById(classificationId) == null
        // linkPending is computed against the old list before setData, because after setData the
        // lookup may already succeed and the pending link would be missed.
        sClassificationView.setData(data)
        if (linkPending) initCarWithAD(intent, false)
        setTitle()
    }

    /**
     * A Success with a null list changes nothing. setList replaces the adapter's whole list, so
     * each emission must carry every item to be shown, not just the newest page.
     */
    private fun onShopResultChanged(result: Result<Pair<BasePageBean, List<ShopItem>?>>) {
        GlobalLogger.INSTANCE.info(TAG, "result $result")
        if (result is Result.Success) {
            val shopPage = result.data
            if (shopPage.second != null) {
                loadSuccess()
                val items = shopPage.second
                GlobalLogger.INSTANCE.info(TAG, "shopItems ${items?.size}")
                shopHomeAdapter.setList(shopPage.second)
                shopHomeAdapter.loadMoreModule.loadMoreComplete()
                // A nextFlag of "1" ends paging after the page completes; any other value leaves
                // load-more open.
                if (shopPage.first.nextFlag == "1") {
                    shopHomeAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        } else if (result is Result.Failure) {
            // "-2" only marks the load-more footer as failed and keeps the current list. Every
            // other code first checks connectivity, so a disconnected device always gets the
            // no-network state, whatever the code.
            if (result.code.equals("-2")) {
                shopHomeAdapter.loadMoreModule.loadMoreFail()
            } else {
                if (!NetworkUtils.isConnected()) {
                    loadNoNetWork()
                } else if (result.code.equals("CD001009")) {
                    loadResourceIsEmpty()
                } else {
                    loadNetworkBad()
                }
            }
        } else if (result is Result.Loading) {
            showLoading()
        }
    }

    /**
     * The panel's load state is reset and categories are fetched again; the new list returns
     * through typesLiveData.
     */
    private fun reloadClassification() {
        sClassificationView.load()
        sModel.getModelClassification()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    private fun onTypeViewToggleClick(@Suppress("UNUSED_PARAMETER") v: View) {
        toggleTypeView()
    }

    /**
     * Goes through toggleTypeView, so a selection closes the open panel. The category is stored so
     * that load-more, retry and setTitle use it, and its first page is loaded with true.
     */
    private fun onCarPlantSelected(position: Int, carPlantBean: CarPlantBean) {
        toggleTypeView()
        val classificationId = carPlantBean.categoryBean.categoryId
        DBHelper.setClassification(classificationId)
        DBHelper.setClassificationBean(carPlantBean.categoryBean)
        sModel.loadCarModelInfo(classificationId, true)
        setTitle()
    }

    /**
     * A bad index or a non-ShopItem entry throws inside the try and is only printed; item types
     * other than Ad and Car are ignored.
     */
    private fun onShopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        try {
            val data = adapter.data[position] as ShopItem
            if (data.type is ShopType.Ad) {
                clickAd(data.type.ad)
            } else if (data.type is ShopType.Car) {
                clickCar(data.type.data)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Each state method hides the other three views. netErrorCl serves both network states, so its
     * texts and click listener are replaced every time.
     */
    private fun loadNetworkBad() {
        GlobalLogger.INSTANCE.info(TAG, "loadNetworkBad")
        gone(loadingCl)
        gone(sRvCarModel)
        gone(emptyResource)
        visible(netErrorCl)
        nerErrorClickTv.text = StringUtils.getString(R.string.shop_reload)
        nerErrorDescTv.text = StringUtils.getString(R.string.shop_network_bad)
        nerErrorClickTv.setOnClickListener {
            // Retry reloads the first page of the stored category.
            sModel.loadCarModelInfo(DBHelper.getClassification(), true)
        }
    }

    private fun loadNoNetWork() {
        GlobalLogger.INSTANCE.info(TAG, "loadNoNetWork")
        gone(loadingCl)
        gone(sRvCarModel)
        gone(emptyResource)
        visible(netErrorCl)
        nerErrorClickTv.text = StringUtils.getString(R.string.shop_open_network)
        nerErrorDescTv.text = StringUtils.getString(R.string.shop_network_not_open)
        nerErrorClickTv.setOnClickListener {
            // Starting an activity from the application context rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            Utils.getApp().startActivity(
                Intent(Settings.ACTION_WIRELESS_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun loadResourceIsEmpty() {
        GlobalLogger.INSTANCE.info(TAG, "loadResourceIsEmpty")
        visible(emptyResource)
        gone(loadingCl)
        gone(sRvCarModel)
        gone(netErrorCl)
    }

    private fun loadSuccess() {
        gone(loadingCl)
        gone(netErrorCl)
        gone(emptyResource)
        visible(sRvCarModel)
    }

    /**
     * If the IUserSetting service is absent, the !! throws and the catch logs it. Only a
     * non-empty, URL-shaped avatar is loaded and made clickable; otherwise the view keeps its
     * layout default.
     */
    private fun setAvatar() {
        try {
            val iUserSetting = ModularServiceProvider.INSTANCE.fetchService<IUserSetting>(IUserSetting::class.java)
            val avatarUrl = iUserSetting!!.avatarUrl
            if (!TextUtils.isEmpty(avatarUrl) && RegexUtils.isURL(avatarUrl)) {
                ImageHelper.loadRound(sIvAvatar, avatarUrl)
                sIvAvatar.setOnClickListener {
                    onAvatarClick(it)
                }
            }
        } catch (ex: Exception) {
            CommonUtils.logError("ShopHomeActivity", ThrowableUtils.getFullStackTrace(ex))
        }
    }

    private fun onAvatarClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Does nothing when the IJumpInActivity service is absent.
        ModularServiceProvider.INSTANCE.fetchService<IJumpInActivity>(IJumpInActivity::class.java)
            ?.findClass(1)
    }

    /**
     * Reads the stored category bean; when it is null, the previous icon and name stay as they
     * are.
     */
    private fun setTitle() {
        val bean = DBHelper.getClassificationBean()
        bean?.let {
            ImageHelper.load(sIvCarPlant, it.categoryIcon)
            sTvCarPlant.text = it.categoryName
        }
    }

    private fun showLoading() {
        visible(loadingCl)
        gone(sRvCarModel)
        gone(netErrorCl)
        gone(emptyResource)
        // Starts the spinner animation each time the loading state is entered.
        loadingIcon.start()
    }

    /**
     * Both branches flip the flag before acting, so the next call does the opposite.
     */
    private fun toggleTypeView() {
        if (toggleClassificationView) {
            toggleClassificationView = !toggleClassificationView
            sClassificationView.dismiss()
        } else {
            toggleClassificationView = !toggleClassificationView
            sClassificationView.show()
        }
    }
}
