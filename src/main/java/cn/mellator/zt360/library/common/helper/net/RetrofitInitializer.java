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
 * Backs the cached service proxies made by retrofitService().
 */
public final class RetrofitInitializer extends FunctionBase implements Function0 {
    public static final RetrofitInitializer INSTANCE = new RetrofitInitializer();

    public RetrofitInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Constant.Api.API_SERVER_URL);
        builder.c(OkHttpCreator.INSTANCE.getOkHttpClient());
        Gson create = new GsonBuilder().create();
        builder.d.add(new GsonConverterFactory(create));
        builder.e.add(CallAdapterFactory.create());
        return builder.build();
    }
}
