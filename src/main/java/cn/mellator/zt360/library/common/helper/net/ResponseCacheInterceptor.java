package cn.mellator.zt360.library.common.helper.net;

import http.CacheControl;
import http.Interceptor;
import http.Response;

import chain.RealInterceptorChain;

import java.util.concurrent.TimeUnit;

import checks.ArgChecks;

/**
 * Sets the cache lifetime after the network call, on every response whatever its status.
 */
public final class ResponseCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        ArgChecks.checkNotNullParameter(chain, "chain");
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Response proceed = realInterceptorChain.proceed(realInterceptorChain.request);
        CacheControl.Builder builder = new CacheControl.Builder();
        // Ten days in seconds, clamped to the int range
        long maxAgeSeconds = TimeUnit.DAYS.toSeconds(10);
        // 10 days is 864,000 s, far below 2,147,483,647, so the clamp never changes the value
        // here.
        builder.b = maxAgeSeconds > 2147483647L ? Integer.MAX_VALUE : (int) maxAgeSeconds;
        CacheControl build = new CacheControl(builder);
        Response.Builder builder2 = new Response.Builder(proceed);
        builder2.d("Cache-Control", build.toString());
        return builder2.build();
    }
}
