/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * the cache implementation GSYConfig sets. The app plays its own recordings, which are local
 * files, so every video is played where it is and nothing is cached.
 */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

public class ProxyCacheManager implements ICacheManager {

    @Override
    public String cachedUrl(Context context, String url, boolean cacheWithPlay) {
        return url;
    }

    @Override
    public void release() {
    }
}
