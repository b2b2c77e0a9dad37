package cn.mellator.zt360.library.common.helper.net.wx;

import i6.k_2;

import i9.a_2;

import collections.util.j_2;

import wa.a0_2;

import xa.g_2;

public final class RetrofitFactory extends j_2 implements a_2 {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(0);
    }

    @Override
    public final a0_2 invoke() {
        a0_2.b_2 builder = new a0_2.b_2();
        builder.a("https://api.weixin.qq.com");
        // Takes the client from WxOkHttpCreator, so requests use the interceptors and timeouts set
        // in OkHttpClientFactory.
        builder.c(WxOkHttpCreator.INSTANCE.getOkHttpClient());
        i6.j_2 gson = new k_2().a();
        ya.a_2 converterFactory = new ya.a_2(gson);
        builder.d.add(converterFactory);
        g_2 callAdapterFactory = g_2.b();
        builder.e.add(callAdapterFactory);
        return builder.b();
    }
}
