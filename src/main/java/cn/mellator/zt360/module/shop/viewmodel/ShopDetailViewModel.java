/*
 * Serves a product-detail screen for car models. It talks to ShopService through HttpHelper and
 * publishes every outcome with postValue into one of three LiveData fields, which the screen reads
 * through getters. getCarModelDetails saves the fetched model and its colors to the local database
 * before posting the model, and checkIsCanDownload posts whatever download-limit answer it gets.
 * exchangeCarModelByFactory runs the exchange request. When that fails with code CD015007 on an
 * ordinary purchase, it reads a pre-order code from a USB drive, validates it, and on success
 * repeats the exchange once with isPre set.
 */
package cn.mellator.zt360.module.shop.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.base.DataViewModel;
import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.library.common.helper.db.DBHelper;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;
import cn.mellator.zt360.library.common.helper.http.ApiObserver;
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.library.common.helper.http.RxUtils;
import cn.mellator.zt360.location.LocationManager;
import cn.mellator.zt360.module.shop.CarModelSetter;
import cn.mellator.zt360.module.shop.api.ShopService;
import cn.mellator.zt360.module.shop.bean.request.CarModelDetailsRequest;
import cn.mellator.zt360.module.shop.bean.request.CarModelDownloadCheckRequest;
import cn.mellator.zt360.module.shop.bean.request.ExchangeCarModelRequest;
import cn.mellator.zt360.module.shop.bean.request.PreOrderRequest;
import cn.mellator.zt360.module.shop.bean.response.ConvertResult;
import cn.mellator.zt360.module.shop.bean.response.DownloadLimitResponse;
import cn.mellator.zt360.module.shop.bean.response.ExchangeModelBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;

import app.util.CommonUtils;
import app.log.GlobalLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：车机app点击商品，进入商品详情
 */
public class ShopDetailViewModel extends DataViewModel {
    private static final String TAG = "ShopDetailViewModel";
    /**
     * Posted only by getCarModelDetails, after the model and its colors are stored; a failed
     * details request posts nothing here.
     */
    private final MutableLiveData<CarModelBean> carModelBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Shared by the exchange and the USB code check; it receives server results, wrapped
     * Throwables, or a result carrying a Bundle with the checked code under "key".
     */
    private final MutableLiveData<BaseResult<ExchangeModelBean>> exchangePreOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<DownloadLimitResponse>> checkDownloadEnableLiveData = new MutableLiveData<>();
    /**
     * Set true only when a USB code validates; the next exchangeCarModelByFactory call consumes
     * and clears it.
     */
    private boolean isPre; // 购买的是预购还是成品

    public ShopDetailViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 从U盘读取预购码
     */
    private String readUsbPathPreCode() {
        // Checks each available USB path for a factory360/360safety directory and stops at the
        // first one that exists; with no USB paths, factoryDir stays null and the method returns
        // null.
        List<String> usbSdcardPaths = UDiskHelper.getAvailableUDiskPaths();
        File factoryDir = null;
        for (String usbPath : usbSdcardPaths) {
            factoryDir = new File(usbPath, "/factory360/360safety/");
            boolean exist = factoryDir.exists() && factoryDir.isDirectory();
            GlobalLogger.INSTANCE.debug(TAG, "read pre code usb " + factoryDir.getAbsolutePath() + " exist " + exist);
            if (exist) {
                break;
            }
        }
        String code = null;
        if (factoryDir != null) {
            List<File> listFiles = (ArrayList<File>) FileUtils.listFilesInDir(factoryDir);
            if (listFiles.size() > 0) {
                // The code is the name of the first file listed, not its contents: a file named
                // A1B2 returns "A1B2", and an empty directory gives null.
                code = listFiles.get(0).getName();
            }
        }
        return code;
    }

    private void requestPreCodeAvailable(String code, CarModelBean carModelBean) {
        // A coordinate of exactly 0.0 is treated as unknown and sent as an empty string; any other
        // value, say 31.5, is sent as "31.5".
        double latitude = LocationManager.Companion.get().getLatitude();
        String lat = (latitude != 0) ? String.valueOf(LocationManager.Companion.get().getLatitude()) : "";
        double longitude = LocationManager.Companion.get().getLongitude();
        String lng = (longitude != 0) ? String.valueOf(LocationManager.Companion.get().getLongitude()) : "";
        // The source is always "factory"; the last two are the app version code and name.
        ExchangeCarModelRequest exchangeCarModelRequest = new ExchangeCarModelRequest(code, "factory",
                DeviceHelper.getDeviceId(), LanguageHelper.INSTANCE.getLanguage(Utils.getApp()),
                lat, lng, String.valueOf(AppUtils.getAppVersionCode()), AppUtils.getAppVersionName());
        HttpHelper.getInstance().getRetrofitService(ShopService.class)
                .convertUseModel(exchangeCarModelRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ApiObserver<BaseResult<ConvertResult>>() {
                    // Transport errors become a failure result, so the screen still gets an answer
                    // for the code check.
                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                        exchangePreOrderLiveData.postValue(BaseResult.failure(t));
                    }

                    @Override
                    public void onResponse(BaseResult<ConvertResult> baseResult) {
                        GlobalLogger.INSTANCE.debug(TAG, "校验预购码是否正确 " + baseResult);
                        // Only a successful result that names a model counts as a valid code. In
                        // that case isPre is set and the exchange is retried, and this check posts
                        // nothing itself, so the screen sees only the retried exchange's outcome.
                        if (baseResult.isSuccess()) {
                            ConvertResult convertResult = baseResult.getData();
                            if (convertResult != null && !TextUtils.isEmpty(convertResult.getModelName())) {
                                isPre = true;
                                exchangeCarModelByFactory(carModelBean);
                                return;
                            }
                        }
                        // Any other answer, including success with an empty model name, is posted
                        // with the server code and message plus the scanned code under "key".
                        Bundle bundle = new Bundle();
                        bundle.putString("key", code);
                        exchangePreOrderLiveData.postValue(new BaseResult<>(baseResult.getCode(),
                                baseResult.getMsg(), baseResult.isSuccess(), bundle));
                    }

                    @Override
                    public void onFail(BaseResult<ConvertResult> baseResult, String message) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key", code);
                        exchangePreOrderLiveData.postValue(new BaseResult<>(baseResult.getCode(),
                                baseResult.getMsg(), baseResult.isSuccess(), bundle));
                    }
                });
    }

    /**
     * 获取下载时是否可以下载
     *
     * @param modelId
     */
    public void checkIsCanDownload(String modelId, String modelKey) {
        // Every outcome reaches checkDownloadEnableLiveData: server failures as returned,
        // transport errors wrapped by BaseResult.failure, and responses unchanged. Each override
        // calls its DefaultApiObserver super first.
        GlobalLogger.INSTANCE.debug(TAG, "checkIsCanDownload");
        HttpHelper.getInstance().getRetrofitService(ShopService.class)
                .modelDownloadCheck(CarModelDownloadCheckRequest.create(getApplication(), modelId, modelKey))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultApiObserver<BaseResult<DownloadLimitResponse>>() {
                    @Override
                    public void onFail(BaseResult<DownloadLimitResponse> baseResult, String errorMsg) {
                        super.onFail(baseResult, errorMsg);
                        checkDownloadEnableLiveData.postValue(baseResult);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        checkDownloadEnableLiveData.postValue(BaseResult.failure(t));
                    }

                    @Override
                    public void onResponse(BaseResult<DownloadLimitResponse> arResult) {
                        GlobalLogger.INSTANCE.debug(TAG, "下载限制 onResponse " + arResult);
                        checkDownloadEnableLiveData.postValue(arResult);
                    }
                });
    }

    /**
     * Sends the exchange request for carModelBean's model id; the screen calls it, and
     * requestPreCodeAvailable calls it again after a valid USB code.
     */
    public void exchangeCarModelByFactory(CarModelBean carModelBean) {
        // The flag is copied and then cleared before the request, so it applies to this one call
        // only, and the callbacks read the copy, not the field.
        final boolean pre = isPre;
        isPre = false;
        double latitude = LocationManager.Companion.get().getLatitude();
        String lat = (latitude != 0) ? String.valueOf(LocationManager.Companion.get().getLatitude()) : "";
        double longitude = LocationManager.Companion.get().getLongitude();
        String lng = (longitude != 0) ? String.valueOf(LocationManager.Companion.get().getLongitude()) : "";
        HttpHelper.getInstance().getRetrofitService(ShopService.class)
                .exchangePreOrder(PreOrderRequest.create(carModelBean.getModelId(), lat, lng))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultApiObserver<BaseResult<ExchangeModelBean>>() {
                    @Override
                    public void onFail(BaseResult<ExchangeModelBean> baseResult, String errorMsg) {
                        super.onFail(baseResult, errorMsg);
                        CommonUtils.logError(TAG, "onFail " + baseResult + " " + errorMsg);
                        // Only server code CD015007 leads to the USB fallback; every other failure
                        // code is posted as is.
                        if (TextUtils.equals(baseResult.getCode(), "CD015007")) {
                            // Trace: an ordinary purchase gets CD015007 and a USB code validates.
                            // The retry then runs with pre true, and a second CD015007 is posted
                            // instead of reading the USB drive again, so the fallback runs at most
                            // once.
                            if (!pre) { // 原本购买的是成品
                                // 读U盘中存储的预购码
                                String usbPreCode = readUsbPathPreCode();
                                GlobalLogger.INSTANCE.debug(TAG, "readUsbPathPreCode " + usbPreCode);
                                // If no code was found on USB, the original CD015007 failure is
                                // posted unchanged.
                                if (TextUtils.isEmpty(usbPreCode)) { // 读取不到预购码
                                    exchangePreOrderLiveData.postValue(baseResult);
                                } else { // 读到了预购码
                                    requestPreCodeAvailable(usbPreCode, carModelBean);
                                }
                            } else { // 购买的预购车型，还报错
                                exchangePreOrderLiveData.postValue(baseResult);
                                isPre = false;
                            }
                        } else {
                            exchangePreOrderLiveData.postValue(baseResult);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                        CommonUtils.logError(TAG, "onFailure " + t.getMessage());
                        exchangePreOrderLiveData.postValue(BaseResult.failure(t));
                    }

                    // Success is posted unchanged; the screen reads it from
                    // exchangePreOrderLiveData.
                    @Override
                    public void onResponse(BaseResult<ExchangeModelBean> baseResult) {
                        GlobalLogger.INSTANCE.debug(TAG, "onResponse " + baseResult);
                        exchangePreOrderLiveData.postValue(baseResult);
                    }
                });
    }

    public MutableLiveData<CarModelBean> getCarModelBeanMutableLiveData() {
        return carModelBeanMutableLiveData;
    }

    public void getCarModelDetails(CarModelBean carModelBean) {
        // The request carries the UI language, the device id as imeiTwo, the model id and the app
        // version code.
        CarModelDetailsRequest carModelDetailsRequest = new CarModelDetailsRequest();
        carModelDetailsRequest.setLanguage(LanguageHelper.INSTANCE.getLanguage(Utils.getApp()));
        carModelDetailsRequest.setImeiTwo(DeviceHelper.getDeviceId());
        carModelDetailsRequest.setModelId(carModelBean.getModelId());
        carModelDetailsRequest.setVersionCode(AppUtils.getAppVersionCode());
        HttpHelper.getInstance()
                .getRetrofitService(ShopService.class)
                .getCarModelDetails(carModelDetailsRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultApiObserver<BaseResult<CarModelBean>>() {
                    // Neither failure callback posts anything, so observers of
                    // carModelBeanMutableLiveData get no value when the details request fails.
                    @Override
                    public void onFail(BaseResult<CarModelBean> baseResult, String errorMsg) {
                        super.onFail(baseResult, errorMsg);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                    }

                    @Override
                    public void onResponse(BaseResult<CarModelBean> carModelBeanBaseResult) {
                        super.onResponse(carModelBeanBaseResult);

                        // onResponse uses getData() directly, so it expects every response here to
                        // carry a model.
                        CarModelBean carModelBean1 = carModelBeanBaseResult.getData();
                        // The category id is replaced with DBHelper.getClassification() before
                        // saving, whatever the server returned.
                        carModelBean1.setCategoryId(DBHelper.getClassification());
                        // Stored or replaced: nothing inserts the model's row before this.
                        DBHelper.getDaoSession()
                                .getCarModelBeanDao()
                                .insertOrReplace(carModelBean1);

                        // Colors are written in one transaction, replacing rows with the same key;
                        // getData() is read again here for the list.
                        DBHelper.getDaoSession()
                                .getCarColorBeanDao()
                                .insertOrReplaceInTx(carModelBeanBaseResult.getData().getColorList());
                        // Posting after both writes means an observer that reads the database
                        // finds the model and colors already stored.
                        carModelBeanMutableLiveData.postValue(carModelBean1);
                    }
                });
    }

    public MutableLiveData<BaseResult<DownloadLimitResponse>> getCheckDownloadEnableLiveData() {
        return checkDownloadEnableLiveData;
    }

    public MutableLiveData<BaseResult<ExchangeModelBean>> getExchangePreOrderLiveData() {
        return exchangePreOrderLiveData;
    }

    /**
     * Answered locally by CarModelSetter, with no network request.
     */
    public boolean isDownloaded(String modelId) {
        return CarModelSetter.INSTANCE.isDownload(modelId);
    }
}
