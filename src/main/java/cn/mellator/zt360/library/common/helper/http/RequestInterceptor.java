package cn.mellator.zt360.library.common.helper.http;

import aa.Interceptor;
import aa.Request;
import aa.Response;

import android.text.TextUtils;

import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.helper.net.interceptor.TokenUtils;

import ea.RealInterceptorChain;

public final class RequestInterceptor implements Interceptor {

    /**
     * A header counts as present only if its value is non-empty, so an empty value is treated as
     * missing.
     */
    private final boolean isContainHeader(Request request, String key) {
        return !TextUtils.isEmpty(request.c.get(key));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        // Assumes the chain is a RealInterceptorChain; any other chain type throws
        // ClassCastException.
        RealInterceptorChain chainImpl = (RealInterceptorChain) chain;
        Request request = chainImpl.e;
        Request.Builder requestBuilder = new Request.Builder(request);
        // set Origin-Flag
        if (!isContainHeader(request,"Origin-Flag")) {
            requestBuilder.c.b("Origin-Flag","car");
        }
        // set Content Type
        if (!isContainHeader(request,"Content-Type")) {
            requestBuilder.c.b("Content-Type","application/json");
        }
        // set Connection
        if (!isContainHeader(request,"Connection")) {
            requestBuilder.c.b("Connection","keep-alive");
        }
        // set Authorization
        if (DeviceHelper.isMainLandDevice() && !isContainHeader(request,"Authorization")) {
            String token = new TokenUtils().getToken();
            requestBuilder.c.b("Authorization",token);
        }
        Request newRequest = requestBuilder.build();
        Response proceed = chainImpl.proceed(newRequest, chainImpl.b, chainImpl.c);
        return proceed;
    }
}
