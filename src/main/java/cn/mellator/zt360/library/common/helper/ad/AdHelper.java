/*
 * Wraps one shared AdManager for the app. The private constructor builds it from an anonymous
 * config that supplies endpoints, app credentials, a platform name, a request factory and a
 * context holder. Callers get the instance from getInstance and queue lookups through the getAdv
 * overloads, which all funnel into the four-argument version. They drop queued work with cancel or
 * cancelAll. Results reach AdvCallback through a request listener, and errors are only logged.
 * Static helpers test a list position, and getLastLocation reads a cached GPS fix after permission
 * checks.
 */
package cn.mellator.zt360.library.common.helper.ad;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import app.util.CommonUtils;

import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.library.common.helper.db.DBHelper;

import com.blankj.utilcode.util.Utils;

import adsdk.AdContext;
import ad.AdInfo;
import adsdk.AdManager;
import adsdk.CancelAllTask;

import adcore.RequestListener;
import adcore.TaskExecutor;

import adrequest.AdRequestFactory;

/**
 * 广告帮助类
 */
public class AdHelper {
    private static final String TAG = "AdHelper";
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so this application context is already
     * set when the config's createAdContext reads it.
     */
    public final Context mContext = Utils.getApp();
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdHelper mInstance;
    private final AdManager mAdMgr;

    private AdHelper() {
        AdManager.AdConfig mConfig = new AdManager.AdConfig() {
            @Override
            public String getAdUrl() {
                //广告服务的地址
                return Constant.Api.AD_GET;
            }

            @Override
            public String getReportUrl() {
                //广告上报的地址
                return Constant.Api.AD_REPORT;
            }

            @Override
            public Pair<String, String> getAppCredentials() {
                //获取app 密钥
                return new Pair<>(Constant.Api.AD_PLATFORM_APP_ID, Constant.Api.AD_PLATFORM_APP_SECRET);
            }

            @Override
            public AdContext createAdContext() {
                return new AdContextHolder(mContext);
            }

            @Override
            public String getPlatformName() {
                //获取广告平台名称
                return "ZT360";
            }

            @Override
            public AdRequestFactory createRequestFactory() {
                return new AdRequestFactory(this);
            }
        };
        mAdMgr = new AdManager(mConfig);
    }

    public class AdContextHolder implements AdContext {
        public final Context context;

        public AdContextHolder(Context context) {
            this.context = context;
        }
    }

    public static AdHelper getInstance() {
        if (mInstance == null) {
            synchronized (AdHelper.class) {
                if (mInstance == null) {
                    mInstance = new AdHelper();
                }
            }
        }
        return mInstance;
    }

    public static boolean isAdItem(int position) {
        return isAdPage(position);
    }

    /**
     * 是否广告页
     */
    public static boolean isAdPage(int position) {
        // True only for position 0, and only when DBHelper.isShopAd() also returns true; isAdItem
        // gives the same answer.
        return DBHelper.isShopAd() && position == 0;
    }

    public void cancel(String tag) {
        mAdMgr.cancel(tag);
    }

    public void cancelAll() {
        AdManager adMgr = mAdMgr;
        // Pending requests are cleared at once on the calling thread, before CancelAllTask runs on
        // the shared executor.
        adMgr.requests.clear();
        TaskExecutor.Holder.INSTANCE.execute(new CancelAllTask(adMgr));
    }

    public AdManager getAdMgr() {
        return mAdMgr;
    }

    public interface AdvCallback {
        void call(AdInfo data);
    }

    public void getAdv(String adCode, AdvCallback onResult) {
        getAdv(adCode, onResult, null);
    }

    public Location getLastLocation(Context context) {
        LocationManager locationManager;
        Location location;
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Returns null unless a location service exists and lists a provider named gps.
        if (locationManager == null || !locationManager.getAllProviders().contains("gps")) {
            return null;
        }
        // Fine permission is tried first, and coarse only as a fallback; if neither is granted the
        // method returns null.
        int checkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            checkPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
        // A fix with either coordinate exactly 0 counts as no fix, e.g. latitude 0.0 with
        // longitude 31.2 returns null.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            return null;
        }
        return location;
    }

    public void getAdv(String adCode, AdvCallback onResult, String tag) {
        getAdv(adCode, false, onResult, tag);
    }

    /**
     * Every getAdv overload ends here, with useCache false unless passed in. The request is only
     * added to the manager's list, so the callback runs later, if at all.
     */
    public void getAdv(String adCode, boolean useCache, AdvCallback onResult, String tag) {
        AdManager adMgr = mAdMgr;
        RequestListener listener = new RequestListener() {
            @Override
            public void onSuccess(Object o) {
                AdInfo data = (AdInfo) o;
                // A null callback is allowed; the result is then dropped.
                if (onResult != null) {
                    onResult.call(data);
                }
            }

            @Override
            public void onError(Exception e) {
                // Failures are only logged and onResult is not called, so callers get no signal on
                // error.
                CommonUtils.logError(TAG, "onError: ", e);
            }
        };
        AdManager.AdRequest.AdRequestBuilder builder = new AdManager.AdRequest.AdRequestBuilder(adCode);
        builder.listener = listener;
        // A null tag yields Advertisement_Request_null, since string concatenation prints null as
        // text.
        builder.tag = "Advertisement_Request_" + tag;
        builder.useCache = useCache;
        adMgr.requests.add(new AdManager.AdRequest(builder));
    }
}
