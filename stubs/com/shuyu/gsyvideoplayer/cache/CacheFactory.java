/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * GSYConfig calls CacheFactory.setCacheManager(ProxyCacheManager.class).
 */
package com.shuyu.gsyvideoplayer.cache;

/** Which ICacheManager the video manager makes for each new video. */
public final class CacheFactory {
    private static Class<? extends ICacheManager> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> manager) {
        cacheManager = manager;
    }

    /** A new cache manager of the chosen class (ProxyCacheManager when none was chosen). */
    public static ICacheManager getCacheManager() {
        Class<? extends ICacheManager> type = cacheManager != null ? cacheManager : ProxyCacheManager.class;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create cache manager " + type.getName(), e);
        }
    }
}
