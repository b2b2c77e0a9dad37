package cn.mellator.zt360.library.common.helper.http;

import aa.w_2;

import cn.mellator.zt360.library.common.constant.Constant;

import i6.j_2;
import i6.k_2;

import java.util.concurrent.TimeUnit;

import wa.a0_2;

import xa.g_2;

import ya.a_2;

/**
 *
 * Default network framework configuration
 *
 */
public class DefaultHttpFactory implements HttpHelper.Factory {

    @Override
    public void okHttpClientConfig(w_2.b_2 builder) {
        builder.a(new RequestInterceptor());
        // log
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the full body of every request and response.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.a(logInterceptor);
        // timeout
        long timeout = 15 * 1000;
        builder.c(timeout, TimeUnit.MILLISECONDS);
        builder.b(timeout, TimeUnit.MILLISECONDS);
        builder.d(timeout, TimeUnit.MILLISECONDS);
        builder.e(timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public void retrofitConfig(a0_2.b_2 builder) {
        //baseUrl default
        builder.a(Constant.Api.API_SERVER_URL);
        // json
        j_2 gson = new k_2()
                .a();
        g_2 factory = g_2.b();
        builder.e.add(factory);
        // json to Object
        a_2 responseFactory = new a_2(gson);
        builder.d.add(responseFactory);
    }
}
