/*
 * Backs a model-exchange screen with three LiveData streams: an ad item, results of exchange-code
 * submissions to a remote API, and a list of quick exchange codes. When built with readByUsb, it
 * listens for Wi-Fi connections and for storage mount and eject broadcasts, and merges the current
 * SSID with file names found in a fixed folder on mounted storage into the quick-code list.
 * Storage scans run on IO threads as ThreadUtils tasks, and their results feed back into shared
 * fields. A separate scan of a factory folder can submit its first file name as a factory-type
 * exchange. onCleared undoes the registrations and cancels pending tasks.
 */
package cn.mellator.zt360.model.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.base.DataViewModel;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.library.common.helper.ad.AdHelper;
import cn.mellator.zt360.library.common.helper.http.ApiObserver;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.library.common.helper.http.RxUtils;
import cn.mellator.zt360.location.LocationManager;
import cn.mellator.zt360.model.ActiveApi;
import cn.mellator.zt360.model.response.ConvertResult;
import cn.mellator.zt360.model.response.ExchangeCarModelRequest;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ad.AdInfo;
import ad.AdItem;

import app.log.GlobalLogger;

import app.util.CommonUtils;

public class ModelExchangeViewModel extends DataViewModel implements NetworkUtils.OnNetworkStatusChangedListener {
    public static final String TAG = "ModelExchangeViewModel";
    /**
     * Folder, relative to each mounted storage root, whose file names are offered as quick
     * exchange codes.
     */
    private static final String EXCHANGE_CODE_U_PATH = "/360safety";
    /**
     * Convert type sent with a request; exchangeModel picks this one when user is true and
     * CONVERT_TYPE_FACTORY otherwise.
     */
    private static final String CONVERT_TYPE_USER = "user";
    private static final String CONVERT_TYPE_FACTORY = "factory";
    /**
     * Set to null in onCleared after it is unregistered, so it cannot be final.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Ad slot id, chosen once per instance from DeviceHelper.isMainLandDevice().
     */
    private final String ADID;
    private final MutableLiveData<AdItem> adData;
    private final MutableLiveData<BaseResult<ConvertResult>> autoExchangeLiveData;
    private final MutableLiveData<List<String>> quickExchangeCode;
    /**
     * Gates the listener, the receiver, the first scan and the SSID reads in getQuickExchangeCode;
     * onCleared checks it again to undo what was registered.
     */
    private final boolean readByUsb;
    private ReadPreCodeTask mReadPreCodeTask;
    private ReadMountedSdCardPathTask mReadMountedSDCardPathTask;
    private String wifiName;
    /**
     * Latest names from ReadMountedSdCardPathTask; each successful scan replaces the whole list,
     * and postExchangeCode merges it.
     */
    private List<String> uDiskFileName;
    /**
     * One list reused by postExchangeCode; the same instance is cleared, refilled and posted each
     * time.
     */
    private List<String> codeList;

    public ModelExchangeViewModel(Application application, boolean readByUsb) {
        super(application);
        ADID = DeviceHelper.isMainLandDevice() ? "ZT001" : "OSZT001";
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Mount and eject both trigger a full rescan, because the scan rebuilds the name
                // list from whatever storage is still mounted.
                if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())) {
                    GlobalLogger.INSTANCE.debug(TAG, "ACTION_MEDIA_MOUNTED " + intent.getData().getPath());
                    readMountedPath();
                } else if (Intent.ACTION_MEDIA_EJECT.equals(intent.getAction())) {
                    GlobalLogger.INSTANCE.debug(TAG, "ACTION_MEDIA_EJECT " + intent.getData().getPath());
                    readMountedPath();
                }
            }
        };
        adData = new MutableLiveData<>();
        autoExchangeLiveData = new MutableLiveData<>();
        quickExchangeCode = new MutableLiveData<>();
        this.readByUsb = readByUsb;
        GlobalLogger.INSTANCE.debug(TAG, "usb view model " + readByUsb);
        // The first scan runs right away, so codes on storage that is already mounted appear
        // without waiting for a broadcast.
        if (readByUsb) {
            NetworkUtils.registerNetworkStatusChangedListener(this);
            registerUsbReceiver();
            readMountedPath();
        }
    }

    /**
     * Posts only the first ad in the list; a null info, a null list or an empty list posts nothing
     * and leaves adData unchanged.
     */
    private void onAdLoaded(AdInfo adInfo) {
        if (adInfo != null && adInfo.getAdList() != null) {
            List<AdItem> adInfoList = adInfo.getAdList();
            if (adInfoList != null && adInfoList.size() > 0) {
                AdItem adItem = adInfoList.get(0);
                adData.postValue(adItem);
            }
        }
    }

    private void postExchangeCode() {
        if (codeList == null) {
            codeList = new ArrayList<>();
        }
        codeList.clear();
        // An empty SSID, or the placeholder Android reports when it cannot read the SSID, is left
        // out. Example: SSID Car-AP with disk names A1 and B2 gives [Car-AP, A1, B2].
        if (!TextUtils.isEmpty(wifiName) && !"<unknown ssid>".equals(wifiName)) {
            codeList.add(wifiName);
        }
        if (uDiskFileName != null && uDiskFileName.size() > 0) {
            codeList.addAll(uDiskFileName);
        }
        // postValue lets this run from the network callback and from task callbacks, on whatever
        // thread they arrive.
        quickExchangeCode.postValue(codeList);
    }

    private void readMountedPath() {
        if (uDiskFileName == null) {
            uDiskFileName = new ArrayList<>();
        }
        // Each call starts a new task and overwrites the field, so onCleared can cancel only the
        // most recent scan.
        mReadMountedSDCardPathTask = new ReadMountedSdCardPathTask();
        ThreadUtils.executeByIo(mReadMountedSDCardPathTask);
    }

    private void registerUsbReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media broadcasts carry a file URI as their data; a filter with no data scheme does not
        // match intents that have data, so these broadcasts would never arrive.
        intentFilter.addDataScheme("file");
        getApplication().registerReceiver(mReceiver, intentFilter);
    }


    /**
     * Runs whatever readByUsb is set to; a code that is found goes to exchangeModel as a
     * factory-type exchange.
     */
    public void autoExchangePreCodeByUsb() {
        mReadPreCodeTask = new ReadPreCodeTask();
        ThreadUtils.executeByIo(mReadPreCodeTask);
    }

    public void exchangeModel(String code, boolean user) {
        // A coordinate of exactly 0 counts as unknown and is sent as an empty string; latitude
        // 31.2 is sent as 31.2, latitude 0.0 as empty.
        String latitude = LocationManager.Companion.get().getLatitude() != 0 ? String.valueOf(LocationManager.Companion.get().getLatitude()) : "";
        String longitude = LocationManager.Companion.get().getLongitude() != 0 ? String.valueOf(LocationManager.Companion.get().getLongitude()) : "";
        ExchangeCarModelRequest request = new ExchangeCarModelRequest(code, user ? CONVERT_TYPE_USER : CONVERT_TYPE_FACTORY,
                cn.mellator.zt360.library.common.helper.device.DeviceHelper.getDeviceId(), LanguageHelper.INSTANCE.getLanguage(Utils.getApp()), latitude, longitude,
                String.valueOf(AppUtils.getAppVersionCode()), AppUtils.getAppVersionName());
        // Both success and API failure are delivered through autoExchangeLiveData, so observers
        // must check the result's success flag.
        HttpHelper.getInstance().getRetrofitService(ActiveApi.class)
                .convertUseModel(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onResponse(@NonNull Object response) {
                        BaseResult<ConvertResult> result = (BaseResult<ConvertResult>) response;
                        autoExchangeLiveData.postValue(result);
                    }

                    @Override
                    public void onFail(@NonNull Object response, String error) {
                        BaseResult<ConvertResult> result = (BaseResult<ConvertResult>) response;
                        // The failed code is attached under key so that observers can tell which
                        // submission failed.
                        Bundle bundle = new Bundle();
                        bundle.putString("key", code);
                        autoExchangeLiveData.postValue(new BaseResult<>(result.getCode(), result.getMsg(),
                                result.isSuccess(), bundle));
                    }

                    // A transport error only prints the stack trace; nothing is posted, so
                    // observers get no value for that attempt.
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Each call sends a new ad request; the same LiveData is returned every time and receives
     * whatever the callback posts.
     */
    public MutableLiveData<AdItem> getAd() {
        AdHelper.getInstance().getAdv(ADID, adInfo -> onAdLoaded(adInfo));
        return adData;
    }

    public MutableLiveData<BaseResult<ConvertResult>> getAutoExchangeLiveData() {
        return autoExchangeLiveData;
    }

    public MutableLiveData<List<String>> getQuickExchangeCode() {
        // Reads the SSID again on each call, so the posted list shows the current Wi-Fi and not
        // only the last connect callback.
        if (readByUsb) {
            wifiName = NetworkUtils.getSSID();
            postExchangeCode();
            GlobalLogger.INSTANCE.debug(TAG, "wifiName1 " + wifiName);
        }
        return quickExchangeCode;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The listener is registered only in readByUsb mode; the registration check avoids
        // unregistering one that never was.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(this)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(this);
        }
        if (mReadPreCodeTask != null) {
            ThreadUtils.cancel(mReadPreCodeTask);
            mReadPreCodeTask = null;
        }
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this runs only in readByUsb mode, the one case that registered it.
        if (readByUsb) {
            if (mReadMountedSDCardPathTask != null) {
                ThreadUtils.cancel(mReadMountedSDCardPathTask);
                mReadMountedSDCardPathTask = null;
            }
            getApplication().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Only Wi-Fi connections update the list; other network types leave wifiName as it was.
        if (NetworkUtils.NetworkType.NETWORK_WIFI == networkType) {
            wifiName = NetworkUtils.getSSID();
            GlobalLogger.INSTANCE.debug(TAG, "wifiName2 " + wifiName);
            postExchangeCode();
        }
    }

    /**
     * Nothing is cleared on disconnect, so the last SSID stays in the quick-code list until the
     * next Wi-Fi connect or getQuickExchangeCode call.
     */
    @Override
    public void onDisconnected() {

    }

    // Takes the first file name in the factory folder of a mounted storage as the preset code.
    public class ReadPreCodeTask extends ThreadUtils.Task {

        @Nullable
        @Override
        public Object doInBackground() {
            GlobalLogger.INSTANCE.debug(TAG, "ReadPreCodeTask doInBackground " + Thread.currentThread());
            String codeFileName = null;
            try {
                // Stops at the first storage whose factory folder holds any file, and takes
                // whichever name comes first in the listing; any exception leaves the result null.
                ArrayList<String> mountedPathList = (ArrayList<String>) SDCardUtils.getMountedSDCardPath();
                for (String path : mountedPathList) {
                    File file = new File(path + "/factory360/360safety/");
                    GlobalLogger.INSTANCE.debug(TAG, "mounted pre code path " + file.getAbsolutePath());
                    if (FileUtils.isDir(file)) {
                        ArrayList<File> files = (ArrayList<File>) FileUtils.listFilesInDir(file);
                        if (files.size() > 0) {
                            codeFileName = files.get(0).getName();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.logError(TAG, "getMountedSDCardPath " + e.getMessage());
            }
            // Null means no code was found or the scan failed; onSuccess then submits nothing.
            return codeFileName;
        }

        @Override
        public void onSuccess(@Nullable Object result) {
            String preCode = (String) result;
            GlobalLogger.INSTANCE.debug(TAG, "pre code onSuccess " + preCode);
            if (preCode != null) {
                exchangeModel(preCode, false);
            }
        }

        @Override
        public void onFail(@Nullable Throwable t) {

        }

        @Override
        public void onCancel() {

        }
    }

    // Collects the file names in the exchange code folder of every mounted storage.
    public class ReadMountedSdCardPathTask extends ThreadUtils.Task {

        @Nullable
        @Override
        public Object doInBackground() {
            GlobalLogger.INSTANCE.debug(TAG, "ReadMountedSDCardPathTask doInBackground " + Thread.currentThread());
            // A fresh list is built on each scan, so names from ejected storage drop out. Names
            // from several storages are all appended, and duplicates are kept.
            List<String> names = new ArrayList<>();
            try {
                ArrayList<String> mountedPathList = (ArrayList<String>) SDCardUtils.getMountedSDCardPath();
                for (String path : mountedPathList) {
                    File file = new File(path + EXCHANGE_CODE_U_PATH);
                    GlobalLogger.INSTANCE.debug(TAG, "mounted codePath path " + file.getAbsolutePath());
                    if (FileUtils.isDir(file)) {
                        ArrayList<File> files = (ArrayList<File>) FileUtils.listFilesInDir(file);
                        for (File codeFile : files) {
                            GlobalLogger.INSTANCE.debug(TAG, "codeFile " + codeFile);
                            names.add(codeFile.getName());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.logError(TAG, "getMountedSDCardPath " + e.getMessage());
            }
            // If an exception occurs, the names collected before it are still returned.
            return names;
        }

        @Override
        public void onSuccess(@Nullable Object result) {
            List files = (List) result;
            GlobalLogger.INSTANCE.debug(TAG, "onSuccess");
            // Stores the returned names in the uDiskFileName field and builds the list from it.
            uDiskFileName = files;
            postExchangeCode();
        }

        @Override
        public void onFail(@Nullable Throwable t) {
            // A failed scan leaves uDiskFileName and the posted list as they were.
            CommonUtils.logError(TAG, "readMountedPath " + t.getMessage());
        }

        @Override
        public void onCancel() {
            GlobalLogger.INSTANCE.debug(TAG, "onCancel");
        }
    }
}
