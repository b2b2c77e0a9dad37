/*
 * Passes each request down the chain unchanged and returns the response with its Cache-Control
 * header replaced by a fixed max-age of ten days, discarding whatever value the server sent.
 */
package cn.mellator.zt360.library.common.helper.net;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Requires OkHttp's RealInterceptorChain; any other Chain implementation makes this cast
        // throw ClassCastException.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Response proceed = realInterceptorChain.proceed(realInterceptorChain.request());
        CacheControl.Builder builder = new CacheControl.Builder();
        // Ten days in seconds, clamped to the int range
        long maxAgeSeconds = TimeUnit.DAYS.toSeconds(10);
        // Ten days is 864000 seconds, well below the int limit, so the header becomes
        // max-age=864000.
        builder.maxAge(maxAgeSeconds > 2147483647L ? Integer.MAX_VALUE : (int) maxAgeSeconds, TimeUnit.SECONDS);
        CacheControl build = builder.build();
        Response.Builder builder2 = proceed.newBuilder();
        builder2.header("Cache-Control", build.toString());
        return builder2.build();
    }
}
