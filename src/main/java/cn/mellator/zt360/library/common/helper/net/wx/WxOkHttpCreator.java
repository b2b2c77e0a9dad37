/*
 * Entry point for WeChat HTTP services. Three Kotlin lazy delegates hold the OkHttpClient, the
 * Retrofit instance and an LRU cache of service proxies, each built on first access by its factory
 * object. Calling retrofitService first reads the cache and, on a miss, makes the Retrofit
 * delegate build Retrofit, which in turn pulls the client delegate. Later calls for the same
 * interface return the cached proxy until it is evicted.
 */
package cn.mellator.zt360.library.common.helper.net.wx;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

import android.util.LruCache;

import kotlin.LazyKt;

import retrofit2.Retrofit;

/**
 * 微信相关请求
 */
public final class WxOkHttpCreator {
    public static final int DEFAULT_RETROFIT_SERVICE_MAX_SIZE = 100;
    public static final WxOkHttpCreator INSTANCE = new WxOkHttpCreator();

    /**
     * LazyKt.lazy without a mode argument is synchronized, so each factory's invoke runs at most
     * once even when several threads read it at the same time.
     */
    private static final Lazy okHttpClient$delegate = LazyKt.lazy(OkHttpClientFactory.INSTANCE);
    private static final Lazy retrofit$delegate = LazyKt.lazy(RetrofitFactory.INSTANCE);
    private static final Lazy retrofitServiceCache$delegate = LazyKt.lazy(ServiceCacheFactory.INSTANCE);

    private WxOkHttpCreator() {
    }

    /**
     * This accessor is package-private because RetrofitFactory reads the client through it when it
     * builds Retrofit.
     */
    final OkHttpClient getOkHttpClient() {
        Object value = okHttpClient$delegate.getValue();
        return (OkHttpClient) value;
    }

    private final Retrofit getRetrofit() {
        Object value = retrofit$delegate.getValue();
        return (Retrofit) value;
    }

    private final LruCache<String, Object> getRetrofitServiceCache() {
        Object value = retrofitServiceCache$delegate.getValue();
        return (LruCache<String, Object>) value;
    }

    /**
     * 创建 retrofit service
     *
     * @param service .class
     * @param <T>     泛型
     * @return service
     */
    @SuppressWarnings("unused")
    public final <T> T retrofitService(Class<T> service) {
        final String key = service.getSimpleName();

        Object instance = getRetrofitServiceCache().get(key);
        // On a miss, the proxy is created under the cache's monitor and stored. A service evicted
        // after 100 newer entries is simply recreated on its next request.
        if (instance == null) {
            synchronized (getRetrofitServiceCache()) {
                instance = getRetrofit().create(service);
                getRetrofitServiceCache().put(key, instance);
            }
        }
        return (T) instance;
    }
}
