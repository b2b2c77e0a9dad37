/*
 * Rewrites each outgoing OkHttp request to fill in default headers before passing it down the
 * chain. Each default is added only when the caller has not already set that header to a non-empty
 * value, so explicit per-request headers take precedence.
 */
package cn.mellator.zt360.library.common.helper.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.text.TextUtils;

import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.helper.net.interceptor.TokenUtils;

import java.io.IOException;

import okhttp3.internal.http.RealInterceptorChain;

public final class RequestInterceptor implements Interceptor {

    /**
     * Treats a missing header and one with an empty value alike as absent.
     */
    private final boolean isContainHeader(Request request, String key) {
        return !TextUtils.isEmpty(request.header(key));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain chainImpl = (RealInterceptorChain) chain;
        Request request = chainImpl.request();
        Request.Builder requestBuilder = request.newBuilder();
        // set Origin-Flag
        if (!isContainHeader(request,"Origin-Flag")) {
            requestBuilder.addHeader("Origin-Flag","car");
        }
        // set Content Type
        if (!isContainHeader(request,"Content-Type")) {
            requestBuilder.addHeader("Content-Type","application/json");
        }
        // set Connection
        if (!isContainHeader(request,"Connection")) {
            requestBuilder.addHeader("Connection","keep-alive");
        }
        // set Authorization
        if (DeviceHelper.isMainLandDevice() && !isContainHeader(request,"Authorization")) {
            String token = new TokenUtils().getToken();
            requestBuilder.addHeader("Authorization",token);
        }
        Request newRequest = requestBuilder.build();
        Response proceed = chainImpl.proceed(newRequest);
        return proceed;
    }
}
