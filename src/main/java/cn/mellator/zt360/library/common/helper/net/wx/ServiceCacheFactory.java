/*
 * Creates the LruCache that WxOkHttpCreator uses to hold Retrofit service proxies, keyed by
 * interface simple name.
 */
package cn.mellator.zt360.library.common.helper.net.wx;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ServiceCacheFactory extends Lambda implements Function0 {
    public static final ServiceCacheFactory INSTANCE = new ServiceCacheFactory();

    public ServiceCacheFactory() {
        super(0);
    }

    @Override
    public final LruCache<String, Object> invoke() {
        // With LruCache's default sizeOf each entry counts as 1, so the cache holds 100 services
        // before evicting the least recently used one.
        return new LruCache<>(100);
    }
}
