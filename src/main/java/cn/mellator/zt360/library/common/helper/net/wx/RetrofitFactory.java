/*
 * A zero-argument function object that builds the Retrofit instance for the WeChat API.
 * WxOkHttpCreator runs it lazily once, and it pulls in the shared OkHttpClient, Gson conversion
 * and RxJava3 adapters.
 */
package cn.mellator.zt360.library.common.helper.net.wx;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import cn.mellator.zt360.library.common.constant.Constant;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory extends Lambda implements Function0 {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(0);
    }

    @Override
    public final Retrofit invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The WeChat API host is passed through Constant.server before it becomes the base URL.
        builder.baseUrl(Constant.server("https://api.weixin.qq.com"));
        // Building Retrofit reads the lazy client, so the first service request also triggers the
        // OkHttpClient creation.
        builder.client(WxOkHttpCreator.INSTANCE.getOkHttpClient());
        Gson gson = new GsonBuilder().create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        // createSynchronous executes calls on the subscribing thread, so callers must choose a
        // scheduler themselves, for example with subscribeOn.
        RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.createSynchronous();
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }
}
