/*
 * Holds the app's networking singletons, each created on first access through a Kotlin lazy
 * delegate: one OkHttp client, two Retrofit instances built on it and an LRU cache of service
 * proxies. The Retrofit initializers read getOkHttpClient, so the client is created before either
 * Retrofit instance. retrofitService returns a cached proxy for an interface and creates it from
 * the main Retrofit instance on a miss.
 */
package cn.mellator.zt360.library.common.helper.net;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

import android.util.LruCache;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class OkHttpCreator {
    public static final OkHttpCreator INSTANCE = new OkHttpCreator();
    private static final int DEFAULT_RETROFIT_SERVICE_MAX_SIZE = 100;

    /**
     * LazyKt.lazy defaults to synchronized mode, so each initializer runs at most once even under
     * concurrent first access.
     */
    private static final Lazy okHttpClient$delegate = LazyKt.lazy(OkHttpClientInitializer.INSTANCE);

    private static final Lazy easyRetrofit$delegate = LazyKt.lazy(EasyRetrofitInitializer.INSTANCE);

    private static final Lazy retrofit$delegate = LazyKt.lazy(RetrofitInitializer.INSTANCE);

    private static final Lazy retrofitServiceCache$delegate = LazyKt.lazy(RetrofitServiceCacheInitializer.INSTANCE);

    private OkHttpCreator() {
    }

    final OkHttpClient getOkHttpClient() {
        Object value = okHttpClient$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-okHttpClient>(...)");
        return (OkHttpClient) value;
    }

    private final Retrofit getRetrofit() {
        Object value = retrofit$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-retrofit>(...)");
        return (Retrofit) value;
    }

    private final LruCache<String, Object> getRetrofitServiceCache() {
        return (LruCache) retrofitServiceCache$delegate.getValue();
    }

    public final Retrofit getEasyRetrofit() {
        Object value = easyRetrofit$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-easyRetrofit>(...)");
        return (Retrofit) value;
    }

    public final <T> T retrofitService(Class<T> service) {
        Intrinsics.checkNotNullParameter(service, "service");
        String simpleName = service.getSimpleName();
        // Lookup is by simple class name. On a miss the proxy is created under the cache's lock
        // and stored, replacing any entry another thread put there meanwhile.
        Object instance = getRetrofitServiceCache().get(simpleName);
        if (instance == null) {
            synchronized (getRetrofitServiceCache()) {
                OkHttpCreator okHttpCreator = INSTANCE;
                instance = okHttpCreator.getRetrofit().create(service);
                okHttpCreator.getRetrofitServiceCache().put(simpleName, instance);
            }
        }
        Intrinsics.checkNotNull(instance);
        return (T) instance;
    }
}
