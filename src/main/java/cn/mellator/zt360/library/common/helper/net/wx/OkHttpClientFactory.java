/*
 * A zero-argument Kotlin function object whose invoke builds the OkHttpClient for the WeChat
 * requests. WxOkHttpCreator passes INSTANCE to LazyKt.lazy, so the client is built on the first
 * getOkHttpClient call and then reused.
 */
package cn.mellator.zt360.library.common.helper.net.wx;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import cn.mellator.zt360.library.common.helper.http.RequestInterceptor;
import cn.mellator.zt360.library.common.helper.net.ResponseCacheInterceptor;
import cn.mellator.zt360.library.common.helper.net.interceptor.ErrorHandlerResponseInterceptor;

import com.blankj.utilcode.util.PathUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

import app.log.GlobalLogger;

public final class OkHttpClientFactory extends Lambda implements Function0 {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        GlobalLogger.INSTANCE.info("OkHttpCreator", "PathUtils:" + PathUtils.getInternalAppCachePath(), new Object[0]);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors see the request in the order they are added and see the
        // response in reverse. ErrorHandlerResponseInterceptor is added last, so the logging
        // interceptor and the two before it only ever see its converted 200 responses, and
        // exceptions are turned into responses before they reach them.
        builder.addInterceptor(new RequestInterceptor());
        builder.addInterceptor(new ResponseCacheInterceptor());
        HttpLoggingInterceptor httpLog = new HttpLoggingInterceptor();
        httpLog.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(httpLog);
        builder.addInterceptor(new ErrorHandlerResponseInterceptor());
        // callTimeout bounds the whole call, so connecting plus reading together cannot exceed 15
        // s even though each has its own 15 s limit.
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.callTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS);
        return builder.build();
    }
}
