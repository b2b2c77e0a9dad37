package cn.mellator.zt360.library.common.helper.net.wx;

import aa.w_2;

import cn.mellator.zt360.library.common.helper.http.HttpLoggingInterceptor;
import cn.mellator.zt360.library.common.helper.http.RequestInterceptor;
import cn.mellator.zt360.library.common.helper.net.interceptor.CacheInterceptor;
import cn.mellator.zt360.library.common.helper.net.interceptor.ErrorHandlerResponseInterceptor;

import com.blankj.utilcode.util.y_2;

import i9.a_2;

import collections.util.j_2;

import java.util.concurrent.TimeUnit;

import app.log.GlobalLogger;

public final class OkHttpClientFactory extends j_2 implements a_2 {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(0);
    }

    @Override
    public final w_2 invoke() {
        GlobalLogger.INSTANCE.info("OkHttpCreator", "PathUtils:" + y_2.b(), new Object[0]);
        w_2.b_2 builder = new w_2.b_2();
        builder.a(new RequestInterceptor());
        builder.a(new CacheInterceptor());
        HttpLoggingInterceptor httpLog = new HttpLoggingInterceptor();
        httpLog.setLevel(HttpLoggingInterceptor.level(true));
        builder.a(httpLog);
        // Added after the logging interceptor. The order of these calls is the order the
        // interceptors are registered.
        builder.a(new ErrorHandlerResponseInterceptor());
        // All four limits are 15000 ms, that is 15 seconds each.
        builder.c(15000L, TimeUnit.MILLISECONDS);
        builder.b(15000L, TimeUnit.MILLISECONDS);
        builder.d(15000L, TimeUnit.MILLISECONDS);
        builder.e(15000L, TimeUnit.MILLISECONDS);
        return new w_2(builder);
    }
}
