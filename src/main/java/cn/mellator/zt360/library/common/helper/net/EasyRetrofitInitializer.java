/*
 * Builds a Retrofit instance on first demand for OkHttpCreator's easyRetrofit delegate. It targets
 * the API server URL, reuses the shared OkHttp client, decodes bodies with a default Gson and
 * adapts calls to RxJava 3 types.
 */
package cn.mellator.zt360.library.common.helper.net;

import cn.mellator.zt360.library.common.constant.Constant;

import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public final class EasyRetrofitInitializer extends Lambda implements Function0 {
    public static final EasyRetrofitInitializer INSTANCE = new EasyRetrofitInitializer();

    public EasyRetrofitInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Constant.Api.API_SERVER_URL);
        builder.client(OkHttpCreator.INSTANCE.getOkHttpClient());
        Gson create = new GsonBuilder().create();
        builder.addConverterFactory(GsonConverterFactory.create(create));
        // With the synchronous adapter, each call runs on the thread that subscribes, so callers
        // choose the thread with their own scheduler.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous());
        return builder.build();
    }
}
