/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * GSYConfig calls CacheFactory.setCacheManager(ProxyCacheManager.class).
 */
package com.shuyu.gsyvideoplayer.cache;

/** The cache for remote videos. The app plays its own recordings, local files, where they are. */
public final class CacheFactory {
    private CacheFactory() {
    }

    public static void setCacheManager(Class<?> manager) {
    }
}
