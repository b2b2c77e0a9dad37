/*
 * Supplies the default OkHttp and Retrofit settings that HttpHelper.config applies. The client
 * gets the request and logging interceptors plus timeouts, and Retrofit gets the default base URL,
 * an RxJava 3 adapter and a Gson converter.
 */
package cn.mellator.zt360.library.common.helper.http;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import cn.mellator.zt360.library.common.constant.Constant;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 *
 * Default network framework configuration
 *
 */
public class DefaultHttpFactory implements HttpHelper.Factory {

    @Override
    public void okHttpClientConfig(OkHttpClient.Builder builder) {
        // Added before the logger, so OkHttp runs it first and the log shows the request as it
        // leaves RequestInterceptor.
        builder.addInterceptor(new RequestInterceptor());
        // log
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BASIC level logs only the request and response lines.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logInterceptor);
        // timeout
        long timeout = 15 * 1000;
        // 15 * 1000 = 15000 ms, used for connect, read and write, and also as the limit on the
        // whole call.
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.callTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public void retrofitConfig(Retrofit.Builder builder) {
        //baseUrl default
        builder.baseUrl(Constant.Api.API_SERVER_URL);
        // json
        Gson gson = new GsonBuilder()
                .create();
        // createSynchronous makes the Rx types run the call on the subscribing thread, so callers
        // choose the thread with subscribeOn.
        RxJava3CallAdapterFactory factory = RxJava3CallAdapterFactory.createSynchronous();
        builder.addCallAdapterFactory(factory);
        // json to Object
        GsonConverterFactory responseFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(responseFactory);
    }
}
