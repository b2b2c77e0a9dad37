/*
 * Builds the single OkHttp client that OkHttpCreator hands to both Retrofit instances, and runs
 * once through a lazy delegate. It logs the app's internal cache path, chains five application
 * interceptors and sets all four timeouts to 15 seconds.
 */
package cn.mellator.zt360.library.common.helper.net;

import okhttp3.OkHttpClient;

import cn.mellator.zt360.library.common.helper.http.RequestInterceptor;
import cn.mellator.zt360.library.common.helper.net.ResponseCacheInterceptor;
import cn.mellator.zt360.library.common.helper.net.interceptor.ErrorHandlerResponseInterceptor;
import cn.mellator.zt360.library.common.helper.net.interceptor.TokenInterceptor;

import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.PathUtils;

import okhttp3.logging.HttpLoggingInterceptor;

import app.log.GlobalLogger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientInitializer extends Lambda implements Function0 {
    public static final OkHttpClientInitializer INSTANCE = new OkHttpClientInitializer();

    public OkHttpClientInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        GlobalLogger.INSTANCE.info("OkHttpCreator", Intrinsics.stringPlus("PathUtils:", PathUtils.getInternalAppCachePath()), new Object[0]);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added on the way out and in reverse
        // order on the way back, so the error handler sees the final response after every later
        // interceptor has run.
        builder.addInterceptor(new ErrorHandlerResponseInterceptor());
        builder.addInterceptor(new RequestInterceptor());
        builder.addInterceptor(new ResponseCacheInterceptor());
        builder.addInterceptor(new TokenInterceptor());
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Because it is added last, the logger records each request after the earlier interceptors
        // have changed it; BASIC level prints only the request and response lines.
        builder.addInterceptor(httpLoggingInterceptor);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(15000, timeUnit);
        builder.readTimeout(15000, timeUnit);
        builder.writeTimeout(15000, timeUnit);
        // callTimeout bounds the whole call, including redirects and retries, at 15000 ms.
        builder.callTimeout(15000, timeUnit);
        return builder.build();
    }
}
