package cn.mellator.zt360.library.common.helper.net;

import cn.mellator.zt360.library.common.constant.Constant;

import collections.util.FunctionBase;

import json.Gson;
import json.GsonBuilder;

import functions.Function0;

import rest.Retrofit;

import adapter.CallAdapterFactory;

import converter.GsonConverterFactory;

/**
 * Configured the same way as RetrofitInitializer, but held by a separate lazy, so it yields a
 * distinct Retrofit instance over the same client.
 */
public final class EasyRetrofitInitializer extends FunctionBase implements Function0 {
    public static final EasyRetrofitInitializer INSTANCE = new EasyRetrofitInitializer();

    public EasyRetrofitInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Constant.Api.API_SERVER_URL);
        // Reading the client here forces the client's lazy to build first if it has not been built
        // yet.
        builder.c(OkHttpCreator.INSTANCE.getOkHttpClient());
        Gson create = new GsonBuilder().create();
        builder.d.add(new GsonConverterFactory(create));
        builder.e.add(CallAdapterFactory.create());
        return builder.build();
    }
}
