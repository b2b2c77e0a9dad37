/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * GSYConfig picks the cache implementation with CacheFactory.setCacheManager(class).
 */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

/** Decides where a video is really read from when it is played with caching on. */
public interface ICacheManager {
    /** The url or path to hand to the player for this url. */
    String cachedUrl(Context context, String url, boolean cacheWithPlay);

    void release();
}
