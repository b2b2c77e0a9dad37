package cn.mellator.zt360.library.common.helper.net.wx;

import a9.d_2;

import aa.w_2;

import android.util.LruCache;

import androidx.appcompat.widget.j_2;

import wa.a0_2;

/**
 * 微信相关请求
 */
public final class WxOkHttpCreator {
    public static final int DEFAULT_RETROFIT_SERVICE_MAX_SIZE = 100;
    public static final WxOkHttpCreator INSTANCE = new WxOkHttpCreator();

    private static final d_2 okHttpClient$delegate = j_2.m(OkHttpClientFactory.INSTANCE);
    private static final d_2 retrofit$delegate = j_2.m(RetrofitFactory.INSTANCE);
    private static final d_2 retrofitServiceCache$delegate = j_2.m(ServiceCacheFactory.INSTANCE);

    private WxOkHttpCreator() {
    }

    /**
     * Package-private because RetrofitFactory reads the client from here.
     */
    final w_2 getOkHttpClient() {
        Object value = okHttpClient$delegate.getValue();
        return (w_2) value;
    }

    private final a0_2 getRetrofit() {
        Object value = retrofit$delegate.getValue();
        return (a0_2) value;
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
        // Services are keyed by simple name, so same-named interfaces in different packages share
        // one entry.
        final String key = service.getSimpleName();

        Object instance = getRetrofitServiceCache().get(key);
        // On a miss, a new service is built and stored. The cache keeps 100 entries, so evicted
        // services are rebuilt on next use.
        if (instance == null) {
            synchronized (getRetrofitServiceCache()) {
                instance = getRetrofit().b(service);
                getRetrofitServiceCache().put(key, instance);
            }
        }
        return (T) instance;
    }
}
