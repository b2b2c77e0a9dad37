package cn.mellator.zt360.library.common.helper.net.wx;

import android.util.LruCache;

import i9.a_2;

import collections.util.j_2;

public final class ServiceCacheFactory extends j_2 implements a_2 {
    public static final ServiceCacheFactory INSTANCE = new ServiceCacheFactory();

    public ServiceCacheFactory() {
        super(0);
    }

    @Override
    public final LruCache<String, Object> invoke() {
        // Holds at most 100 services. Beyond that, the least recently used one is evicted.
        return new LruCache<>(100);
    }
}
