/*
 * Builds the shop home list from three sources: an ad, a category list and pages of car models,
 * all fetched through ShopHomeRepo and published as one Loading, Success or Failure stream on
 * shopItems. Category results pass through parsingDefaultNavigation, which reconciles the default
 * category stored in DBHelper with the new list. The stored category id then selects which car
 * models are requested. Car model responses and the ad land in private LiveData whose
 * forever-observers, set up in init, add ShopItem entries to the shared _shopItems list. A
 * generation counter and the shared basePage let a reset drop late responses and skip stale pages.
 */
package cn.mellator.zt360.module.shop.activity

import ad.AdInfo
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.mellator.zt360.library.common.base.BaseKtViewModel
import cn.mellator.zt360.library.common.base.Result
import cn.mellator.zt360.library.common.bean.CarModelCategoryBean
import cn.mellator.zt360.library.common.helper.db.DBHelper
import cn.mellator.zt360.module.shop.base.BasePageBean
import cn.mellator.zt360.module.shop.bean.response.CarModelListResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.log.GlobalLogger
import cn.mellator.zt360.module.shop.activity.ExtensionKt.isNavigation

class ShopHomeViewModel : BaseKtViewModel() {
    private val TAG: String = tag
    private val sRepo by lazy { ShopHomeRepo() }
    val typesLiveData = MutableLiveData<List<CarModelCategoryBean>>()
    private val _infosLiveData = MutableLiveData<CarModelListResponse>()
    private val _adLiveData = MutableLiveData<AdInfo>()
    /**
     * Success pairs a page object with the live _shopItems list, so the ad and car items build up
     * across pages.
     */
    val shopItems = MediatorLiveData<Result<Pair<BasePageBean, List<ShopItem>>>>()
    /**
     * Items in display order; the ad, when present, sits at index 0 and is put back on every
     * reset.
     */
    private var _shopItems = mutableListOf<ShopItem>()
    private var adItem: ShopItem? = null
    /**
     * Bumped on each reset; a collector drops results whose captured value no longer matches, so a
     * late reply for an earlier category or refresh cannot append to the new list.
     */
    private var requestGen = 0
    /**
     * Sent with each request and replaced by the page object of each successful response that
     * carries one.
     */
    private var basePage = BasePageBean()

    private fun loadAd() {
        launch {
            sRepo.fetchAd()
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            GlobalLogger.INSTANCE.debug(TAG, "loadAd Success")
                            _adLiveData.value = result.data
                        }
                        is Result.Failure -> {
                            GlobalLogger.INSTANCE.debug(TAG, "loadAd Failure")
                        }
                        else -> {}
                    }
                }
        }
    }

    private suspend fun loadClassification() {
        sRepo.fetchClassificationInfo()
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        // 初始化默认分类列表及bean
                        parsingDefaultNavigation(result.data)
                        // 保存分类数据到db
                        parsingClassification(result.data)
                        // The default category is reconciled and the list saved to the database
                        // before typesLiveData is set.
                        typesLiveData.value = result.data
                    }
                    is Result.Failure -> {
                        // A failed fetch posts null and leaves the stored category as it was, so
                        // getModelClassification still requests models with it.
                        typesLiveData.value = null
                    }
                    else -> {}
                }
            }
    }

    private fun pageReset() {
        basePage.currPage = "0"
        basePage.pageSize = "12"
        basePage.nextFlag = "0"
    }

    private fun parsingClassification(classifications: List<CarModelCategoryBean>?) {
        if (!classifications.isNullOrEmpty()) {
            // Existing rows with the same keys are replaced; rows for categories missing from the
            // new list stay.
            DBHelper.getDaoSession().carModelCategoryBeanDao.insertOrReplaceInTx(classifications)
        }
    }

    /**
     * 处理菜单的默认选项
     */
    private fun parsingDefaultNavigation(info: List<CarModelCategoryBean>?) {
        if (info == null) {
            DBHelper.clearClassification()
            return
        }

        /**
         * 记录的用于请求车辆信息的分类ID
         */
        val defaultClassification: String? = DBHelper.getClassification()
        var defaultClassificationBean: CarModelCategoryBean? = DBHelper.getClassificationBean()

        /**
         * 判断新请求的分类表中是否有默认主页
         * 遍历拿到的分类表，找到是否有切换默认主页
         */
        GlobalLogger.INSTANCE.debug(TAG, "defaultClassification $defaultClassification")
        GlobalLogger.INSTANCE.debug(TAG, "defaultClassificationBean $defaultClassificationBean")
        // With no stored id, each navigation entry is written in turn, so the last match is the id
        // kept.
        if (defaultClassification.isNullOrBlank()) {
            for (element in info) {
                if (isNavigation(element)) {
                    DBHelper.setClassification(element.categoryId)
                }
            }
        } else {
            // Set when the stored id still exists in the new list; the stored bean is then
            // refreshed with the newly fetched element.
            var isBack = false
            for (element in info) {
                if (defaultClassification == element.categoryId) {
                    isBack = true
                    GlobalLogger.INSTANCE.debug(
                        TAG,
                        "设置了分类 ${defaultClassificationBean?.categoryId} = ${element.categoryId}"
                    )
                    DBHelper.setClassificationBean(element)
                }
            }
            // A stored id missing from the new list is cleared, and nulling the local bean forces
            // the fallback below.
            if (!isBack) {
                GlobalLogger.INSTANCE.debug(TAG, "清除记录的分类")
                DBHelper.clearClassification()
                defaultClassificationBean = null
            }
        }

        /**
         * 沒有默认分类
         */
        if (defaultClassificationBean == null) {
            // When several entries pass isNavigation, the last one wins for both the id and the
            // bean.
            for (element in info) {
                GlobalLogger.INSTANCE.debug(TAG, "分类列表 $element")
                if (isNavigation(element)) {
                    DBHelper.setClassification(element.categoryId)
                    DBHelper.setClassificationBean(element)
                }
            }
        }
    }

    fun getModelClassification() {
        launch {
            loadClassification()
            // Runs only after loadClassification has finished collecting, so DBHelper already
            // holds the reconciled id.
            loadCarModelInfo(DBHelper.getClassification(), true)
        }
    }

    fun loadCarModelInfo(classification: String?, reset: Boolean) {
        if (reset) {
            pageReset()
            requestGen++
            _shopItems = adItem?.let { mutableListOf(it) } ?: mutableListOf()
            shopItems.value = Result.Loading
        }
        // Once the adopted page has nextFlag "1", non-reset calls return without a request; a
        // reset sets the flag back to "0" first.
        if (basePage.nextFlag == "1") return
        // Captured before launching so the collector can compare it with requestGen.
        val gen = requestGen
        launch {
            sRepo.fetchCarModelInfo(classification, basePage)
                .collect { result ->
                    if (gen != requestGen) return@collect
                    GlobalLogger.INSTANCE.debug(TAG, "loadCarModelInfo result $result")
                    when (result) {
                        is Result.Success -> {
                            GlobalLogger.INSTANCE.debug(TAG, "loadCarModelInfo success")
                            // A null body reaches the observer as null and is reported with the
                            // fixed code "CD001009".
                            if (result.data == null) {
                                _infosLiveData.value = result.data
                            } else {
                                result.data!!.basePage?.run {
                                    // Example: with local currPage "0", a reply for "1" is posted;
                                    // a repeated reply for "1" after basePage became "1" is
                                    // dropped. Either way, the reply's page object is adopted.
                                    if (this.currPage.toInt() > basePage.currPage.toInt()) { // 正确请求页数
                                        _infosLiveData.value = result.data
                                    }
                                    basePage = this
                                } ?: run { _infosLiveData.value = result.data }
                            }
                        }
                        is Result.Failure -> {
                            GlobalLogger.INSTANCE.debug(TAG, "loadCarModelInfo Failure")
                            // The failure is wrapped as a response with no model list, so the
                            // observer reports it with the server code.
                            _infosLiveData.value =
                                CarModelListResponse(basePage, null, result.code)
                        }
                        else -> {}
                    }
                }
        }
    }

    init {
        pageReset()
        _infosLiveData.observeForever { infos ->
            GlobalLogger.INSTANCE.debug(TAG, "infos $infos")
            if (infos?.basePage == null || infos.modelList == null) {
                if (infos != null) { // 服务器数据成功返回，但是没有数据
                    // The identity check ignores the ad item. A list holding only the ad, or
                    // nothing, gives a first-load failure with the response code; otherwise it is
                    // a load-more failure "-2".
                    if (_shopItems.none { it !== adItem }) {
                        shopItems.value =
                            Result.Failure("没有拿到过数据，加载失败", null, infos.code)
                    } else {
                        shopItems.value = Result.Failure("加载更多失败", null, "-2")
                    }
                } else {
                    shopItems.value =
                        Result.Failure("没有拿到过数据，加载失败", null, "CD001009")
                }
                return@observeForever
            }
            infos.modelList?.let { list ->
                for (cmb in list) {
                    GlobalLogger.INSTANCE.debug(TAG, "infos ${cmb.modelName}")
                    val icon = cmb.iconAddress
                    val content = cmb.modelName
                    val link = cmb.couponUrl
                    val type = ShopType.Car(cmb, icon, content, link)
                    val shopItem = ShopItem(type)
                    _shopItems.add(shopItem)
                }
            }
            shopItems.value = Result.Success(infos.basePage to _shopItems)
        }
        _adLiveData.observeForever { itemAd ->
            itemAd?.run {
                val list = getItems()
                if (list.isNullOrEmpty()) return@run
                val b = list[0]
                if (b != null) {
                    // A drawable with a constant state is cloned with newDrawable so the list item
                    // gets its own instance; otherwise the original is used.
                    val dr = if (b.drawable != null && b.drawable.constantState != null)
                        b.drawable.constantState?.newDrawable() else b.drawable
                    dr?.let {
                        val drawable =
                            ShopType.Ad(itemAd, it)
                        val shopItem = ShopItem(drawable)
                        // Remembered so resets can put the ad back at the head and the empty check
                        // can tell it apart from car items.
                        adItem = shopItem
                        _shopItems.add(0, shopItem)
                    }
                }
            }
            // Runs even when there is no ad or no usable image, republishing the current list with
            // the local page state.
            shopItems.value = Result.Success(basePage to _shopItems)
        }
        launch {
            // loadAd and getModelClassification each launch their own coroutine, so the ad and the
            // first car page may arrive in either order.
            shopItems.value = Result.Loading
            loadAd()
            getModelClassification()
        }
    }
}
