/*
 * Creates the LRU cache of Retrofit service proxies. LruCache counts each entry as size one by
 * default, so it holds at most 100 proxies and evicts the least recently used one.
 */
package cn.mellator.zt360.library.common.helper.net;

import android.util.LruCache;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RetrofitServiceCacheInitializer extends Lambda implements Function0 {
    public static final RetrofitServiceCacheInitializer INSTANCE = new RetrofitServiceCacheInitializer();

    public RetrofitServiceCacheInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LruCache(100);
    }
}
