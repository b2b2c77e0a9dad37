/*
 * Builds the upgrade query URL from device and configuration values and sends it through the
 * shared TaskExecutor, with this object as the request listener. The request path assumes the
 * object is an UpgradeRequest and reads its builder and UpgradeConfig. onSuccess parses the JSON
 * reply into an UpgradeInfo inside an ApiResponse. It stores whether a newer version exists and
 * the new version code in shared preferences. onSuccess and onError both post a CheckResult to the
 * main looper through ResultRunnable. cancelUnusedRequests cancels queued requests whose tag is
 * null, which is how requestUpgradeInfo tags its own requests.
 */
package app.upgrade;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiResponse;

import base.BaseBuilder;

import util.CacheConfig;

import http.HttpHeaders;
import http.HttpRequest;
import http.RequestListener;
import http.TaskExecutor;

import upgrader.AppHolder;
import upgrader.BaseRequestTask;
import upgrader.ConfigSource;
import upgrader.ResultRunnable;

import util.AppInfoUtil;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;
import util.Logger;
import util.SharedStore;
import util.SystemUtil;

/**
 * 更新请求任务
 */
public abstract class UpgradeCheckTask extends BaseRequestTask implements RequestListener {

    /**
     * 开始请求更新信息任务
     */
    @Override
    public void requestUpgradeInfo() {
        TaskExecutor executor = TaskExecutor.ExecutorHolder.INSTANCE;
        // This cast makes the method work only on UpgradeRequest instances. Any other subclass
        // gets a ClassCastException here.
        UpgradeRequest request = (UpgradeRequest) this;
        // A null builder fails fast with a NullPointerException carrying this message.
        Objects.requireNonNull(request.builder, "builder == null.");
        UpgradeRequest.UpgradeConfig upgradeConfig = (UpgradeRequest.UpgradeConfig) request.config;
        // If the builder's url is empty, a built-in default path is used. Either way the value is
        // passed through Constant.server before parameters are appended.
        StringBuilder url = new StringBuilder(Constant.server(TextUtils.isEmpty(upgradeConfig.builder.url)
                ? "http://gateway.example/dsps/upgradeauto/upinfo" : upgradeConfig.builder.url));
        url.append("?");
        Application application = AppHolder.get().application;
        ConfigSource configSource = request.config;
        // TreeMap keeps keys in sorted order, so the query string always lists androidVersion,
        // automatic, cid, crossScheme, flag, language, plat, strategyId, systemVersion in that
        // order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("androidVersion", Build.VERSION.RELEASE);
        // TextUtils.isEmpty(null) is true, so cid is always the device id.
        params.put("cid", TextUtils.isEmpty(null) ? DeviceHelper.getDeviceId() : null);
        params.put("flag", String.valueOf(AppInfoUtil.getVersionCode(application)));
        params.put("language", AppInfoUtil.getLanguage());
        params.put("plat", Build.MODEL);
        params.put("strategyId", ((UpgradeRequest.UpgradeConfig) configSource).getVersionName());
        // 检查是否存在TWUtil类
        if (SystemUtil.hasTwUtil == null) {
            try {
                Class.forName("android.tw.john.TWUtil");
                SystemUtil.hasTwUtil = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                SystemUtil.hasTwUtil = Boolean.FALSE;
            }
        }
        // crossScheme is "true" when the probed class could not be loaded.
        params.put("crossScheme", Boolean.toString(!SystemUtil.hasTwUtil.booleanValue()));
        params.put("automatic", Boolean.toString(request.builder.automatic));
        String systemVersion = SystemUtil.getSystemProperty(application, "ro.tw.version");
        params.put("systemVersion", TextUtils.isEmpty(systemVersion) ? "unknown" : systemVersion);
        // 拼接请求参数
        int size = params.size();
        // size counts down so that '&' is added after every pair except the last. For three
        // entries this gives a=1&b=2&c=3.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.append(entry.getKey());
            url.append("=");
            // encodeValue returns null for a null value, and StringBuilder appends that as the
            // text "null".
            url.append(encodeValue(entry.getValue()));
            if (size != 1) {
                url.append("&");
            }
            size--;
        }
        HttpHeaders headers = new HttpHeaders(); // 请求头
        headers.put("Origin-Flag", ((UpgradeRequest.UpgradeConfig) request.config).getOrigin());
        BaseBuilder builder = new HttpRequest.Builder();
        ((HttpRequest) builder.target).headers = headers;
        builder.url(url.toString()); // 拼接后的地址
        ((HttpRequest) builder.target).tag = null;
        builder.setCacheable(false);
        ((HttpRequest) builder.target).listener = this; // 请求监听
        executor.execute(builder.build()); // 执行任务
    }

    /**
     * Percent-encodes the value as UTF-8, so a space becomes '+'. It falls back to the raw value
     * if the charset is rejected.
     */
    private static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 成功，意思是请求更新信息成功，而并非更新成功
     *
     * @param s 响应结果
     */
    @Override
    public void onSuccess(Object s) {
        // The reply must be a String. This cast sits outside the try, so a ClassCastException is
        // not turned into a failed result.
        String data = (String) s;
        Logger.printRaw("DFLog", data);

        CheckResult result = new CheckResult(true, null);
        try {
            JSONObject object = new JSONObject(data);
            ApiResponse response = new ApiResponse();
            response.code = object.optString("code");
            response.msg = object.optString("msg");
            JSONObject dataObject = object.optJSONObject("data");
            int newVersionCode = -1;

            if (dataObject != null) {
                UpgradeInfo info = new UpgradeInfo();
                // getString throws if "path" is missing. The catch below then turns the whole
                // reply into a failed result.
                info.downloadPath = dataObject.getString("path");
                dataObject.optString("name");
                dataObject.optString("packageName");
                info.versionName = dataObject.optString("version");
                info.versionCode = dataObject.optString("flag");
                dataObject.optString("title");
                info.description = dataObject.optString("describe");
                dataObject.optString("key");
                info.appId = dataObject.optString("appId");
                // Only the text "true", in any case, gives a forced update. Any other value, or a
                // missing one, gives false.
                info.forceUpdate = Boolean.parseBoolean(dataObject.optString("force"));
                JSONArray array = dataObject.optJSONArray("images");
                List<String> imageUrls;
                if (array == null) {
                    imageUrls = Collections.emptyList();
                } else {
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        urls.add(array.optString(i));
                    }
                    imageUrls = urls;
                }
                info.imageUrls = imageUrls;
                response.data = info;
                // newVersionCode keeps -1 when the reply has no data object. Otherwise it is the
                // parsed "flag" value.
                newVersionCode = CacheConfig.parseInt(info.versionCode, 0);
                if (!TextUtils.isEmpty(info.versionCode)
                        && newVersionCode > AppInfoUtil.getVersionCode(AppHolder.get().application)) {
                    result.succeeded = true;
                }
            }

            // The flag and the version code are written on every parsed reply, including replies
            // without data.
            SharedStore.putBoolean(AppHolder.get().application, "haveUpgrade", result.succeeded);// 是否有新版本标记
            SharedPreferences sp = AppHolder.get().application.getSharedPreferences("base_sp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("newVersionCode", newVersionCode); // 新版本版本号
            editor.apply();
            result.response = response;

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or storage exception replaces the result with a failed one that carries
            // the exception.
            result = new CheckResult(false, e);
        }

        // Posting to the main looper makes the result callbacks run on the UI thread, whichever
        // thread delivered the reply.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ResultRunnable(this, "Success", result));
    }

    @Override
    public void onError(Exception exception) {
        exception.printStackTrace();
        CheckResult result = new CheckResult(false, exception);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ResultRunnable(this, "Error", result));
    }

    @Override
    public void cancelUnusedRequests() {
        TaskExecutor.ExecutorHolder.INSTANCE.cancel(new HttpRequest.Filter() {
            @Override
            public boolean accept(HttpRequest httpRequest) {
                // requestUpgradeInfo sets the tag to null, so the upgrade requests it queues are
                // among those cancelled.
                Object tag = httpRequest.tag;
                return tag == null || (tag != null && tag.equals(null));
            }
        });
    }
}
